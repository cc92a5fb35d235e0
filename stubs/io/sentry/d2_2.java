// Stand-in for the Sentry propagation-context scope callback.
package io.sentry;

public final class d2_2 implements Scope.IWithPropagationContext {
    public final IScope a;
    public final PropagationContext b;
    public final int c;

    public d2_2(IScope scope, PropagationContext context, int kind) {
        a = scope;
        b = context;
        c = kind;
    }

    @Override
    public void accept(PropagationContext current) {
        a.setPropagationContext(b);
    }
}
