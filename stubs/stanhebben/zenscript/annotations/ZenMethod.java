// Stand-in for ZenScript's @ZenMethod: marks a static method scripts may call.
package stanhebben.zenscript.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
public @interface ZenMethod {}
