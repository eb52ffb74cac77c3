/*
 * Receives the picker's choice as a Number index, stores the matching name in
 * ServiceEditFragment.consultantName, then redraws the fragment's labels.
 */
package app.form;

import java.util.List;

import app.util.Lambda;
import coroutineSingletons.Unit;
import functions.UnaryFunction;

/**
 * The consultant picker's result: the chosen name, or no consultant for the trailing "无" option.
 */
public final class ConsultantSelectHandler extends Lambda implements UnaryFunction {
    public final ServiceEditFragment fragment;
    public final List names;

    public ConsultantSelectHandler(ServiceEditFragment fragment, List names) {
        super(1);
        this.fragment = fragment;
        this.names = names;
    }

    @Override
    public final Object apply(Object obj) {
        int index = ((Number) obj).intValue();
        // The last index means no consultant. For example, with names [A, B, 无], index 1 stores
        // "B" and index 2 stores null.
        fragment.consultantName = index < names.size() - 1 ? (String) names.get(index) : null;
        fragment.refreshLabels();
        return Unit.INSTANCE;
    }
}
