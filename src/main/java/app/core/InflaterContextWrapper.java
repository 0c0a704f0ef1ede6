/*
 * Wraps a Context so that layout inflation runs against the wrapper itself. The first request for
 * the inflater service clones the base context's inflater with this wrapper as its context and
 * caches it. Every other service request goes straight to the base context.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

// Hands out a LayoutInflater bound to this wrapper instead of the base context
public class InflaterContextWrapper extends ContextWrapper {

    public InflaterContextWrapper(Context base) {
        super(base);
    }

    @Override
    public Object getSystemService(String name) {
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (inflater == null) {
                // Views inflated through this clone receive the wrapper as their Context.
                inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
            }
            return inflater;
        } else {
            return super.getSystemService(name);
        }

    }

    private LayoutInflater inflater;
}
