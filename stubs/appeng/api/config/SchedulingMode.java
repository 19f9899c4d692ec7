// Stand-in for AE2 SchedulingMode setting values.
package appeng.api.config;

public enum SchedulingMode { DEFAULT }
