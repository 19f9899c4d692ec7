// Stand-in for AE2 YesNo setting values.
package appeng.api.config;

public enum YesNo { YES, NO }
