// Stand-in for AE2 BaseActionSource: who performs a network operation.
package appeng.api.networking.security;

public class BaseActionSource {
}
