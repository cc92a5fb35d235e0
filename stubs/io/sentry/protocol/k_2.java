// Stand-in for the error-reporting SDK's exception mechanism.
package io.sentry.protocol;

public class k_2 extends Mechanism {
    public Boolean d;
    public Integer F;
    public Integer G;
}
