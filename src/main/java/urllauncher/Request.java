/*
 * Mutable request settings: a raw header map plus two boolean flags that default to false.
 */
package urllauncher;

import java.util.Map;

public class Request {
    public Map headers;
    public boolean enableJavaScript;
    public boolean enableDomStorage;
}
