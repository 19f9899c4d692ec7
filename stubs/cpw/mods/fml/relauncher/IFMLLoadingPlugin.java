// Stand-in for FML 1.7.10 IFMLLoadingPlugin (coremod entry): only what ExtraAE calls.
package cpw.mods.fml.relauncher;

import java.lang.annotation.*;
import java.util.Map;

public interface IFMLLoadingPlugin {
    String[] getASMTransformerClass();

    String getModContainerClass();

    String getSetupClass();

    void injectData(Map<String, Object> data);

    String getAccessTransformerClass();

    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    @interface TransformerExclusions { String[] value() default ""; }

    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    @interface MCVersion { String value() default ""; }

    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    @interface SortingIndex { int value() default 0; }
}
