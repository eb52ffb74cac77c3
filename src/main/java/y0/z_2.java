// Stands for androidx.fragment.app.Fragment (R8-renamed members). Extends the real DialogFragment so that
// y0.r_2 (DialogFragment) can be a z_2 too; added to a container it behaves as a plain Fragment.
package y0;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

/**
 * Extends DialogFragment so that a dialog subclass can share this base. It stays a plain fragment
 * when added to a container.
 */
public class z_2 extends DialogFragment implements androidx.lifecycle.i1_2 {
    /** mCalled: callers set it where the shrunk code inlined super calls; unused here. */
    public boolean G;
    /** mArguments: refreshed from getArguments() before each renamed callback runs. */
    public Bundle j;
    /** mLayoutInflater cache read and written by callers. */
    public LayoutInflater N;

    public z_2() {
        super();
    }

    // ---- real lifecycle callbacks handed on to the renamed ones
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because DialogFragment decides there, from the container
        // id, whether to show as a dialog.
        super.onCreate(savedInstanceState);
        // The arguments are read again because setArguments may have been called directly rather
        // than through O.
        j = getArguments();
        w(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j = getArguments();
        // When x returns null, the superclass builds the view instead.
        View v = x(inflater, container);
        return v != null ? v : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The superclass runs first. j is then refreshed so that G sees the current arguments.
        super.onViewCreated(view, savedInstanceState);
        j = getArguments();
        G(view);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart is final, so subclasses hook in through E, which runs after DialogFragment's own
        // onStart.
        E();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // y runs after the superclass has finished its view teardown.
        y();
    }

    /** onCreate(Bundle) */
    public void w(Bundle savedInstanceState) {
    }

    /** onCreateView(inflater, container) */
    public View x(LayoutInflater inflater, ViewGroup container) {
        // Null means this fragment makes no view of its own.
        return null;
    }

    /** onViewCreated(view) */
    public void G(View view) {
    }

    /** onStart() */
    public void E() {
    }

    /** onDestroyView() */
    public void y() {
    }

    // ---- renamed accessors
    /** setArguments */
    public void O(Bundle args) {
        setArguments(args);
        // j is updated together with the arguments so that reads before the next callback see the
        // new bundle. setArguments throws IllegalStateException once the fragment is added and its
        // state saved.
        j = args;
    }

    /** requireContext */
    public final Context L() {
        return requireContext();
    }

    /** requireActivity */
    public final c0_2 K() {
        // Throws ClassCastException when the host activity is not a c0_2. requireActivity throws
        // when the fragment is detached.
        return (c0_2) requireActivity();
    }

    /** getActivity */
    public final c0_2 f() {
        Object a = getActivity();
        // Null when the fragment is detached or hosted by an activity that is not a c0_2.
        return a instanceof c0_2 ? (c0_2) a : null;
    }

    /** getResources */
    public final Resources m() {
        return getResources();
    }

    /** isAdded */
    public final boolean q() {
        return isAdded();
    }

    /** getView */
    public final View M() {
        return getView();
    }

    /** getViewLifecycleOwner */
    public final LifecycleOwner n() {
        return getViewLifecycleOwner();
    }

    /** getChildFragmentManager */
    public final q0_2 l() {
        // Makes a new wrapper on each call, with the back stack read at that moment.
        return new q0_2(getChildFragmentManager());
    }

    /** getDefaultViewModelProviderFactory */
    public final ViewModelProvider.Factory i() {
        return getDefaultViewModelProviderFactory();
    }

    /** getLayoutInflater(savedInstanceState) */
    public final LayoutInflater A(Bundle savedInstanceState) {
        // savedInstanceState is not passed on.
        return getLayoutInflater();
    }
}
