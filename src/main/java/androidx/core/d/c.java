package androidx.core.d;

import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Helper for accessing features in {@link View}.
 */
public class c {

    private static final AtomicInteger a = new AtomicInteger(1);

    private static WeakHashMap<View, String> transitionNames = null;
    private static WeakHashMap<View, Object> c_3 = null;
    private static boolean d = false;

    /**
     * Returns the transition name for the given view or null if no transition name has been
     * explicitly set.
     *
     * @param view The view from which to obtain the transition name
     * @return the explicitly set transition name or null if not set
     * @see #a(View, String)
     */
    public static String a(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return view.getTransitionName();
        } else {
            if (transitionNames == null) {
                return null;
            }
            return transitionNames.get(view);
        }
    }

    /**
     * Sets the name to be used for a View in a Transition.
     *
     * @param view The View whose transition name should be set
     * @param transitionName The transition name to be set on the view
     * @see #a(View)
     */
    public static void a(View view, String transitionName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setTransitionName(transitionName);
        } else {
            if (transitionNames == null) {
                transitionNames = new WeakHashMap<>();
            }
            transitionNames.put(view, transitionName);
        }
    }

    /**
     * Hands a key event that nothing handled to the listeners of the view that took the
     * matching earlier event. Does nothing from API 28 on.
     *
     * @param v The View that the un-dispatched key event originally targeted.
     * @param event The un-dispatched event.
     * @return true if the event was consumed.
     */
    static boolean a(View v, KeyEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return false;
        } else {
            return UnhandledKeyEventManager.a(v).a(event);
        }
    }

    /**
     * Returns whether the view's content has overlapping rendering; always true before API 16.
     *
     * @param v the view whose content is being queried
     * @return the hasOverlappingRendering property value
     */
    public static boolean b(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return v.hasOverlappingRendering();
        } else {
            return true;
        }
    }

    /**
     * Offers the event to the unhandled-key listeners in the hierarchy of the given view.
     * Does nothing from API 28 on.
     */
    static boolean b(View v, KeyEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return false;
        } else {
            return UnhandledKeyEventManager.a(v).a(v, event);
        }
    }

    /**
     * Returns true if this view is currently attached to a window.
     *
     * @param v the View to query
     * @return true if this view is currently attached to a window.
     */
    public static boolean c(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return v.isAttachedToWindow();
        } else {
            return v.getWindowToken() != null;
        }
    }

    static class UnhandledKeyEventManager {

        /**
         * Weakly held views whose ancestors are collected as candidates.
         **/
        private static final ArrayList<WeakReference<View>> listenerViews = new ArrayList<>();

        private WeakHashMap<View, Boolean> candidateViews = null;

        /**
         * Recently dispatched key events, key code -> weak reference to target View.
         **/
        private SparseArray<WeakReference<View>> capturedKeys = null;

        /**
         * Last event observed by {@link #a(KeyEvent)}, weakly referenced; used to skip an
         * event instance that was already seen.
         **/
        private WeakReference<KeyEvent> lastDispatchedEvent = null;

        private SparseArray<WeakReference<View>> getCapturedKeys() {
            if (capturedKeys == null) {
                capturedKeys = new SparseArray<>();
            }
            return capturedKeys;
        }

        static UnhandledKeyEventManager a(View view) {
            UnhandledKeyEventManager helper = (UnhandledKeyEventManager)
                    view.getTag(androidx.core.R.id.tag_unhandled_key_event_manager);
            if (helper == null) {
                helper = new UnhandledKeyEventManager();
                view.setTag(androidx.core.R.id.tag_unhandled_key_event_manager, helper);
            }
            return helper;
        }

        private View dispatchInOrder(View root, KeyEvent event) {
            if (candidateViews == null || !candidateViews.containsKey(root)) {
                return null;
            }
            if (root instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) root;
                for (int i = vg.getChildCount() - 1; i >= 0; i--) {
                    View found = dispatchInOrder(vg.getChildAt(i), event);
                    if (found != null) {
                        return found;
                    }
                }
            }
            if (onUnhandledKeyEvent(root, event)) {
                return root;
            }
            return null;
        }

        private void collectCandidates() {
            if (candidateViews != null) {
                candidateViews.clear();
            }
            if (listenerViews.isEmpty()) {
                return;
            }
            synchronized (listenerViews) {
                if (candidateViews == null) {
                    candidateViews = new WeakHashMap<>();
                }
                for (int i = listenerViews.size() - 1; i >= 0; i--) {
                    View view = listenerViews.get(i).get();
                    if (view == null) {
                        listenerViews.remove(i);
                    } else {
                        candidateViews.put(view, Boolean.TRUE);
                        for (ViewParent parent = view.getParent(); parent instanceof View;
                             parent = parent.getParent()) {
                            candidateViews.put((View) parent, Boolean.TRUE);
                        }
                    }
                }
            }
        }

        private boolean onUnhandledKeyEvent(View view, KeyEvent event) {
            ArrayList<a_2> listeners = (ArrayList<a_2>)
                    view.getTag(androidx.core.R.id.tag_unhandled_key_listeners);
            if (listeners != null) {
                for (int i = listeners.size() - 1; i >= 0; i--) {
                    if (listeners.get(i).a(view, event)) {
                        return true;
                    }
                }
            }
            return false;
        }

        boolean a(KeyEvent event) {
            if (lastDispatchedEvent != null && lastDispatchedEvent.get() == event) {
                return false;
            }
            lastDispatchedEvent = new WeakReference<>(event);

            WeakReference<View> targetWeakRef = null;
            SparseArray<WeakReference<View>> targets = getCapturedKeys();
            if (event.getAction() == KeyEvent.ACTION_UP) {
                int idx = targets.indexOfKey(event.getKeyCode());
                if (idx >= 0) {
                    targetWeakRef = targets.valueAt(idx);
                    targets.removeAt(idx);
                }
            }
            if (targetWeakRef == null) {
                targetWeakRef = targets.get(event.getKeyCode());
            }
            if (targetWeakRef != null) {
                View target = targetWeakRef.get();
                if (target != null && c.c(target)) {
                    onUnhandledKeyEvent(target, event);
                }
                return true;
            }
            return false;
        }

        boolean a(View root, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                collectCandidates();
            }
            View target = dispatchInOrder(root, event);

            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                int keyCode = event.getKeyCode();
                if (target != null && !KeyEvent.isModifierKey(keyCode)) {
                    getCapturedKeys().put(keyCode, new WeakReference<>(target));
                }
            }
            return target != null;
        }
    }

    /** Listener for key events that no view handled. */
    public interface a_2 {

        /**
         * @param v The view that received the unhandled key event.
         * @param event The KeyEvent.
         * @return true if the listener has handled the event.
         */
        boolean a(View v, KeyEvent event);
    }

}
