// Stand-in for ZenScript's @ZenClass: names the script class a Java class is reached by.
package stanhebben.zenscript.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface ZenClass { String value(); }
