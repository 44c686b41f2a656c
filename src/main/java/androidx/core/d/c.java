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

    private static WeakHashMap<View, String> b = null;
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
            if (b == null) {
                return null;
            }
            return b.get(view);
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
            if (b == null) {
                b = new WeakHashMap<>();
            }
            b.put(view, transitionName);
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
            return b_2.a(v).a(event);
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
            return b_2.a(v).a(v, event);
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

    static class b_2 {

        /**
         * Weakly held views whose ancestors are collected as candidates.
         **/
        private static final ArrayList<WeakReference<View>> a = new ArrayList<>();

        private WeakHashMap<View, Boolean> b = null;

        /**
         * Recently dispatched key events, key code -> weak reference to target View.
         **/
        private SparseArray<WeakReference<View>> c_3 = null;

        /**
         * Last event observed by {@link #a(KeyEvent)}, weakly referenced; used to skip an
         * event instance that was already seen.
         **/
        private WeakReference<KeyEvent> d = null;

        private SparseArray<WeakReference<View>> a() {
            if (c_3 == null) {
                c_3 = new SparseArray<>();
            }
            return c_3;
        }

        static b_2 a(View view) {
            b_2 helper = (b_2)
                    view.getTag(androidx.core.R.id.tag_unhandled_key_event_manager);
            if (helper == null) {
                helper = new b_2();
                view.setTag(androidx.core.R.id.tag_unhandled_key_event_manager, helper);
            }
            return helper;
        }

        private View b(View root, KeyEvent event) {
            if (b == null || !b.containsKey(root)) {
                return null;
            }
            if (root instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) root;
                for (int i = vg.getChildCount() - 1; i >= 0; i--) {
                    View found = b(vg.getChildAt(i), event);
                    if (found != null) {
                        return found;
                    }
                }
            }
            if (c(root, event)) {
                return root;
            }
            return null;
        }

        private void b() {
            if (b != null) {
                b.clear();
            }
            if (a.isEmpty()) {
                return;
            }
            synchronized (a) {
                if (b == null) {
                    b = new WeakHashMap<>();
                }
                for (int i = a.size() - 1; i >= 0; i--) {
                    View view = a.get(i).get();
                    if (view == null) {
                        a.remove(i);
                    } else {
                        b.put(view, Boolean.TRUE);
                        for (ViewParent parent = view.getParent(); parent instanceof View;
                             parent = parent.getParent()) {
                            b.put((View) parent, Boolean.TRUE);
                        }
                    }
                }
            }
        }

        private boolean c(View view, KeyEvent event) {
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
            if (d != null && d.get() == event) {
                return false;
            }
            d = new WeakReference<>(event);

            WeakReference<View> targetWeakRef = null;
            SparseArray<WeakReference<View>> targets = a();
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
                    c(target, event);
                }
                return true;
            }
            return false;
        }

        boolean a(View root, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                b();
            }
            View target = b(root, event);

            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                int keyCode = event.getKeyCode();
                if (target != null && !KeyEvent.isModifierKey(keyCode)) {
                    a().put(keyCode, new WeakReference<>(target));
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
