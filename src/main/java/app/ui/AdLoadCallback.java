/*
 * Pairs two objects in final first and second fields, and what they hold depends on the
 * constructor: a root layout and its list, a callback and a loader, an adapter and a listener, a
 * byte buffer with a data stream over it, or a flag set with its matching entries. Each method
 * casts first to the type its own constructor stores, so calling it on an instance built another
 * way throws ClassCastException.
 */
package app.ui;

import android.os.RemoteException;
import android.util.SparseArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.midebex.wallpaper_mutelu.R;
import com.google.ads.mediation.AbstractAdViewAdapter;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;

import app.ads2.d_2;
import app.ads2.j_2;
import t6.bm2;
import t6.d20;
import t6.f10;
import t6.t90;

public final class AdLoadCallback implements d_2 {
    public final Object first;
    public final Object second;

    public AdLoadCallback(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.first = constraintLayout;
        this.second = recyclerView;
    }

    /**
     * view must be the ConstraintLayout root with a list_view child; without that child this
     * throws NullPointerException naming the resource instead of returning a partial binding.
     */
    public static AdLoadCallback bindContainer(View view) {
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list_view);
        if (recyclerView != null) {
            return new AdLoadCallback((ConstraintLayout) view, recyclerView);
        }
        String resourceName = view.getResources().getResourceName(R.id.list_view);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes the error's a() value to the callback in first; a RemoteException is logged, not
     * rethrown.
     */
    @Override
    public final void a(h5.a_2 error) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((d20) this.first).t(error.a());
        } catch (RemoteException e) {
            t90.e("", e);
        }
    }

    public final boolean isEnabled(int index) {
        return ((t6.a_2) this.first).a.get(index);
    }

    public AdLoadCallback(d20 callback, f10 loader) {
        this.first = callback;
        this.second = loader;
    }

    public AdLoadCallback(AbstractAdViewAdapter adapter, j_2 mediationListener) {
        this.first = adapter;
        this.second = mediationListener;
    }

    /**
     * second writes into first, so everything sent through the DataOutputStream collects in a
     * buffer that starts at 512 bytes and grows as needed.
     */
    public AdLoadCallback() {
        this.first = new ByteArrayOutputStream(512);
        this.second = new DataOutputStream((OutputStream) this.first);
    }

    /**
     * Copies, in key order, the entry of sparseArray under each key of flags; a key with no entry
     * makes value.getClass() throw NullPointerException here.
     */
    public AdLoadCallback(t6.a_2 flags, SparseArray sparseArray) {
        this.first = flags;
        SparseArray filtered = new SparseArray(flags.a.size());
        for (int i = 0; i < flags.a.size(); i++) {
            int key = flags.a(i);
            bm2 value = (bm2) sparseArray.get(key);
            value.getClass();
            filtered.append(key, value);
        }
        this.second = filtered;
    }
}
