/*
 * Picks and loads the enter or exit animation for an operation's fragment, computing it once and
 * caching the outcome. The resource id comes first from the fragment's animation info, using the
 * pop variant when the final state is 2. If that id is zero, a non-zero transit code is mapped to
 * a built-in animator or to a result of l2.a_2.Q0 for a platform activity attribute. A container
 * with a LayoutTransition yields no animation. Loading tries a view Animation or an Animator in an
 * order set by the resource's type name.
 */
package app.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.norbevia.mxjpad.R;
import app.dialog.FragmentEffect;
import app.repository.ResultRepository;
import app.signal.Signal;

public final class TransitionAnimationLoader extends FragmentEffect {
    /**
     * Once set, loadAnimation returns cachedAnimation without recomputing, even when that cached
     * value is null.
     */
    public boolean loaded;
    public ResultRepository cachedAnimation;
    public final boolean isEntering;

    public TransitionAnimationLoader(SpecialEffectsOperation operation, Signal signal, boolean isEntering) {
        super(operation, signal);
        this.isEntering = isEntering;
    }

    public final ResultRepository loadAnimation(Context context) {
        int resolveResourceId;
        ResultRepository result = this.cachedAnimation;
        if (this.loaded) {
            return result;
        }
        SpecialEffectsOperation operation = (SpecialEffectsOperation) this.operation;
        BaseFragment baseFragment = operation.fragment;
        // A final state of 2 selects popEnterAnim or popExitAnim instead of enterAnim or exitAnim.
        boolean isPop = operation.finalState == 2;
        ItemActionCallback itemActionCallback = baseFragment.animationInfo;
        int anim = 0;
        // With no animation info, both transit and the explicit id stay 0, so the method ends with
        // null.
        int transit = itemActionCallback == null ? 0 : itemActionCallback.transit;
        if (this.isEntering) {
            if (isPop) {
                if (itemActionCallback != null) {
                    anim = itemActionCallback.popEnterAnim;
                }
                resolveResourceId = anim;
            } else {
                if (itemActionCallback != null) {
                    anim = itemActionCallback.enterAnim;
                }
                resolveResourceId = anim;
            }
        } else if (isPop) {
            if (itemActionCallback != null) {
                anim = itemActionCallback.popExitAnim;
            }
            resolveResourceId = anim;
        } else {
            if (itemActionCallback != null) {
                anim = itemActionCallback.exitAnim;
            }
            resolveResourceId = anim;
        }
        // The explicit id has already been copied into resolveResourceId, so zeroing the
        // fragment's animations here does not change this load.
        baseFragment.setAnimations(0, 0, 0, 0);
        ViewGroup viewGroup = baseFragment.container;
        // This tag is cleared whether or not an animation is loaded below.
        if (viewGroup != null && viewGroup.getTag(R.id.visible_removing_fragment_view_tag) != null) {
            baseFragment.container.setTag(R.id.visible_removing_fragment_view_tag, null);
        }
        ViewGroup parent = baseFragment.container;
        result = null;
        // A parent with a LayoutTransition animates the change itself, so no animation is loaded.
        if (parent == null || parent.getLayoutTransition() == null) {
            // Without an explicit animation, fall back to the one matching the transit.
            if (resolveResourceId == 0 && transit != 0) {
                // For example, transit 4097 with no explicit id gives fragment_open_enter when
                // entering and fragment_open_exit when exiting. Transit 4099 maps to the fade
                // pair, 8194 to the close pair, and 4100 and 8197 to platform open and close
                // attributes.
                if (transit == 4097) {
                    resolveResourceId = this.isEntering ? R.animator.fragment_open_enter : R.animator.fragment_open_exit;
                } else if (transit == 4099) {
                    resolveResourceId = this.isEntering ? R.animator.fragment_fade_enter : R.animator.fragment_fade_exit;
                } else if (transit != 4100) {
                    switch (transit) {
                        case 8194:
                            resolveResourceId = this.isEntering ? R.animator.fragment_close_enter : R.animator.fragment_close_exit;
                            break;
                        case 8197:
                            resolveResourceId = this.isEntering ? l2.a_2.Q0(context, android.R.attr.activityCloseEnterAnimation) : l2.a_2.Q0(context, android.R.attr.activityCloseExitAnimation);
                            break;
                        default:
                            // Any other non-zero transit becomes -1. That value is non-zero, so
                            // the loading step below still runs.
                            resolveResourceId = -1;
                            break;
                    }
                } else {
                    resolveResourceId = this.isEntering ? l2.a_2.Q0(context, android.R.attr.activityOpenEnterAnimation) : l2.a_2.Q0(context, android.R.attr.activityOpenExitAnimation);
                }
            }
            if (resolveResourceId != 0) {
                // The resource's type name decides the order of the two loaders that follow.
                boolean isAnim = "anim".equals(context.getResources().getResourceTypeName(resolveResourceId));
                load:
                {
                    // "anim" resources are tried as view animations first.
                    if (isAnim) {
                        try {
                            Animation loadAnimation = AnimationUtils.loadAnimation(context, resolveResourceId);
                            if (loadAnimation != null) {
                                result = new ResultRepository(loadAnimation);
                            }
                            // After a view animation loads without a runtime error, the Animator
                            // path is skipped, even when loadAnimation returned null.
                            break load;
                        } catch (Resources.NotFoundException notFound) {
                            // A missing resource is rethrown. Any other RuntimeException falls
                            // through to try the id as an Animator.
                            throw notFound;
                        } catch (RuntimeException ignored) {
                        }
                    }
                    try {
                        Animator loadAnimator = AnimatorInflater.loadAnimator(context, resolveResourceId);
                        if (loadAnimator != null) {
                            result = new ResultRepository(loadAnimator);
                        }
                    } catch (RuntimeException animatorError) {
                        // For an "anim" resource both loaders have now failed, so the error
                        // propagates. For other types, a view animation is tried as the last
                        // resort, and it may throw.
                        if (isAnim) {
                            throw animatorError;
                        }
                        Animation fallbackAnimation = AnimationUtils.loadAnimation(context, resolveResourceId);
                        if (fallbackAnimation != null) {
                            result = new ResultRepository(fallbackAnimation);
                        }
                    }
                }
            }
        }
        // A null result is cached as well, so later calls return null without retrying.
        this.cachedAnimation = result;
        this.loaded = true;
        return result;
    }
}
