// Stand-in for AE2's AELog: only what ExtraAE calls.
package appeng.core;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class AELog {
    private static final Logger LOG = LogManager.getLogger("AppEng");

    public static void debug(Throwable t) {
        LOG.debug("", t);
    }
}
