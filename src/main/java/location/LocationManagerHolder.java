package location;

import tasks.ValueHolder;

// Kind 0 releases the runner held by the holder once it has run this task.
public final class LocationManagerHolder implements Runnable {
    public final ValueHolder holder;
    public final int kind;

    public LocationManagerHolder(ValueHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.value = null;
    }
}
