/*
 * Supplies an SSLEngine on demand through its single createEngine method.
 */
package app.net.tls;

import javax.net.ssl.SSLEngine;

public interface EngineProvider {
    SSLEngine createEngine();
}
