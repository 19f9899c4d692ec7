// Stand-in for LuxinFine Hooks IASMTransformer: a raw class transformer found by its @RawTransformer annotation.
package ml.luxinfine.hooks.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ml.luxinfine.helper.utils.objects.ClassAccessor;

import org.objectweb.asm.tree.ClassNode;

public interface IASMTransformer {
    TransformResult transform(String className, ClassNode classData, ClassAccessor classAccessor);

    // PASS leaves the class as loaded; FINAL keeps the changes and ends the chain for this class.
    enum TransformResult { PASS, FINAL }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface RawTransformer {
    }
}
