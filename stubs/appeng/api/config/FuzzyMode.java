// Stand-in for AE2 FuzzyMode setting values.
package appeng.api.config;

public enum FuzzyMode { IGNORE_ALL }
