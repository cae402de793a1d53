/*
 * Pins the behaviour of UtilsKt's static helpers. It runs under Robolectric because some helpers
 * touch Android classes such as GradientDrawable, ImageView, activities and logging. Each test
 * covers one family of helpers and puts boundary, empty and failing inputs beside ordinary ones.
 * The helpers are imported statically, so bare calls such as until or mod resolve to UtilsKt.
 */
package support;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import builders.ListBuilder;
import builders.SetBuilder;
import coroutinesimpl.ContinuationImpl;
import flc.ast.TestUtil;
import kotlin.Result.Failure;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import ranges.IntProgression;
import ranges.IntRange;

import static kotlin.jvm.JvmClassMappingKt.getKotlinClass;

import static org.junit.Assert.*;
import static support.UtilsKt.*;

/** UtilsKt's helpers, grouped by family, each checked against what its comment promises. */
@RunWith(RobolectricTestRunner.class)
public class UtilsKtTest {

    /**
     * Comparing first, last and step as one array makes a mismatch report all three.
     */
    private static void assertProgression(int first, int last, int step, IntProgression p) {
        assertArrayEquals(new int[]{first, last, step}, new int[]{p.first, p.last, p.step});
    }

    // ---- ranges and progressions ----

    @Test
    public void rangesKeepEndsAndSteps() {
        // Stepping a descending progression by 3 stores step -3; 10, 7, 4, 1 lands on 1, so last
        // stays 1.
        assertProgression(10, 1, -3, withStep(downTo(10, 1), 3));
        // 1, 4, 7, 10 reaches 10 exactly, so last is unchanged; a zero step is rejected.
        assertProgression(1, 10, 3, withStep(new IntRange(1, 10), 3));
        assertThrows(IllegalArgumentException.class, () -> withStep(new IntRange(1, 10), 0));
        // until excludes its end: 0 until 5 is 0..4.
        assertProgression(0, 4, 1, until(0, 5));
        // No int lies below Integer.MIN_VALUE, so the half-open range is empty, and the shared
        // EMPTY instance itself is expected.
        assertSame(IntRange.EMPTY, until(0, Integer.MIN_VALUE));
        assertProgression(3, 1, -1, downTo(3, 1));
    }

    // ---- collections and builders ----

    @Test
    public void buildersFreezeInPlace() {
        ListBuilder<String> list = new ListBuilder<>();
        list.add("a");
        list.add("b");
        // A sub-list view is refused with IllegalStateException, unlike the frozen builder below,
        // which gives UnsupportedOperationException.
        assertThrows(IllegalStateException.class, () -> toImmutableList(list.subList(0, 1)));
        // Freezing returns the builder itself, not a copy, and its contents stay readable.
        assertSame(list, toImmutableList(list));
        assertEquals(Arrays.asList("a", "b"), list);
        assertThrows(UnsupportedOperationException.class, () -> list.add("c"));
        // Freezing an already frozen builder is refused with the same exception as a mutation.
        assertThrows(UnsupportedOperationException.class, () -> toImmutableList(list));

        SetBuilder<String> set = new SetBuilder<>();
        set.add("x");
        // The set builder freezes in place the same way.
        assertSame(set, toImmutableSet(set));
        assertTrue(set.contains("x"));
        assertThrows(UnsupportedOperationException.class, () -> set.add("y"));
    }

    @Test
    public void listsAndArrays() {
        assertTrue(emptyOrSingletonList(new ArrayList<>()).isEmpty());
        // Empty input maps to one shared empty list, so two calls give the same instance.
        assertSame(emptyOrSingletonList(new ArrayList<>()), emptyOrSingletonList(new ArrayList<>()));
        List<String> one = new ArrayList<>(Collections.singletonList("a"));
        List<String> single = emptyOrSingletonList(one);
        // A one-element input is replaced by a new, equal list, while two or more elements come
        // back as the same object.
        assertNotSame(one, single);
        assertEquals(one, single);
        List<String> two = Arrays.asList("a", "b");
        assertSame(two, emptyOrSingletonList(two));
        assertEquals(Collections.singletonList(5), listOf(5));
        assertEquals(Collections.singleton(5), singletonSet(5));
        assertEquals(1, lastIndex(two));
        // lastIndex is size − 1, giving −1 for an empty list.
        assertEquals(-1, lastIndex(Collections.emptyList()));

        ArrayList<String> built = arrayListOf("a", "b");
        // The result is a real ArrayList that still accepts elements.
        built.add("c");
        assertEquals(Arrays.asList("a", "b", "c"), built);
        assertTrue(arrayListOf().isEmpty());

        Object[] nulls = arrayOfNulls(3);
        // The runtime type is exactly Object[], and a negative size gives
        // IllegalArgumentException.
        assertEquals(Object[].class, nulls.getClass());
        assertEquals(3, nulls.length);
        assertThrows(IllegalArgumentException.class, () -> arrayOfNulls(-1));

        String[] letters = {"a", "b", "c", "d"};
        // The end index is exclusive: 1 to 3 clears indices 1 and 2, and 3 to 3 clears nothing.
        fillNulls(letters, 1, 3);
        fillNulls(letters, 3, 3);
        assertArrayEquals(new String[]{"a", null, null, "d"}, letters);
        // Starting from the already cleared array, copyOfSized truncates to 2 or pads to 5 with
        // null.
        assertArrayEquals(new String[]{"a", null}, copyOfSized(letters, 2));
        assertArrayEquals(new String[]{"a", null, null, "d", null}, copyOfSized(letters, 5));

        Iterator<String> it = arrayIterator(new String[]{"p", "q"});
        assertEquals("p", it.next());
        assertEquals("q", it.next());
        assertFalse(it.hasNext());
        // Past the last element, next throws instead of returning null.
        assertThrows(NoSuchElementException.class, it::next);
    }

    @Test
    public void boundsAndCapacities() {
        // An end index equal to the size is allowed; one more is not.
        checkToIndex(3, 3);
        assertThrows(IndexOutOfBoundsException.class, () -> checkToIndex(4, 3));
        require(true);
        assertThrows(IllegalArgumentException.class, () -> require(false));
        assertThrows(ArithmeticException.class, UtilsKt::throwIndexOverflow);
        // The expected values pin the growth formula, including the Integer.MAX_VALUE result for 1
        // << 30 and a negative input passed back unchanged.
        assertEquals(17, newCapacity(12));
        assertEquals(3, newCapacity(2));
        assertEquals(Integer.MAX_VALUE, newCapacity(1 << 30));
        assertEquals(-4, newCapacity(-4));
        IOException e = new IOException();
        // The Failure holds the very exception object that was passed in.
        assertSame(e, ((Failure) createFailure(e)).exception);
    }

    // ---- text, chars and radixes ----

    @Test
    public void textCharsAndRadix() throws IOException {
        // Both bounds 2 and 36 are accepted, matching Character.MIN_RADIX and MAX_RADIX, and the
        // message for 37 is checked word for word.
        assertEquals(2, checkRadix(2));
        assertEquals(36, checkRadix(36));
        assertEquals("radix 37 was not in valid range 2..36",
                assertThrows(IllegalArgumentException.class, () -> checkRadix(37)).getMessage());
        assertThrows(IllegalArgumentException.class, () -> checkRadix(1));

        assertTrue(charEqualsIgnoreCase('a', 'A', true));
        // The third argument switches case folding; with it off, 'a' and 'A' differ.
        assertFalse(charEqualsIgnoreCase('a', 'A', false));
        assertFalse(charEqualsIgnoreCase('a', 'b', true));
        // The no-break space counts as whitespace here, although Character.isWhitespace returns
        // false for it.
        assertTrue(isWhitespaceChar('\u00A0'));
        assertTrue(isWhitespaceChar('\t'));
        assertFalse(isWhitespaceChar('x'));

        StringBuilder sb = new StringBuilder();
        // A given transform decides the text; without one, null, a string, a char and an int are
        // written as null, s, c and 42, after <7>.
        appendElement(sb, 7, n -> "<" + n + ">");
        appendElement(sb, null, null);
        appendElement(sb, "s", null);
        appendElement(sb, 'c', null);
        appendElement(sb, 42, null);
        assertEquals("<7>nullsc42", sb.toString());
    }

    // ---- date formats ----

    @Test
    public void dateTimeFormatPatterns() {
        // The arguments are DateFormat styles, date then time: 2 and 3 are MEDIUM and SHORT, 0 and
        // 1 are FULL and LONG, and the expected patterns are the US English ones.
        assertEquals("MMM d, yyyy h:mm a", ((SimpleDateFormat) dateTimeFormat(2, 3)).toPattern());
        assertEquals("EEEE, MMMM d, yyyy h:mm:ss a z", ((SimpleDateFormat) dateTimeFormat(0, 1)).toPattern());
        assertEquals("M/d/yy h:mm:ss a", ((SimpleDateFormat) dateTimeFormat(3, 2)).toPattern());
        // Style 4 lies past SHORT and is named in the message; -1 is rejected as well.
        assertEquals("Unknown DateFormat style: 4",
                assertThrows(IllegalArgumentException.class, () -> dateTimeFormat(1, 4)).getMessage());
        assertThrows(IllegalArgumentException.class, () -> dateTimeFormat(-1, 0));
    }

    // ---- closing ----

    @Test
    public void closeFinallyKeepsTheCause() {
        IOException closeFailure = new IOException("close");
        Closeable failing = () -> {
            throw closeFailure;
        };
        // With nothing to close and no cause, the call does nothing.
        closeFinally(null, null);
        // Without a cause, the close failure itself propagates.
        assertSame(closeFailure, assertThrows(IOException.class, () -> closeFinally(failing, null)));
        RuntimeException cause = new RuntimeException("cause");
        // With a cause, the close failure is attached to it as suppressed instead of being thrown.
        closeFinally(failing, cause);
        assertArrayEquals(new Throwable[]{closeFailure}, cause.getSuppressed());
        // Throwable.addSuppressed refuses self-suppression, so this call must not throw, and the
        // cause keeps its single suppressed entry.
        closeFinally(() -> {
            throw cause;
        }, cause);
        assertEquals(1, cause.getSuppressed().length);
    }

    // ---- coroutine interception ----

    private static class Impl extends ContinuationImpl {
        /**
         * A minimal ContinuationImpl: only the context given to super matters to intercepted, and
         * resumeWith does nothing.
         */
        Impl(CoroutineContext context) {
            super(context);
        }

        @Override
        public void resumeWith(Object result) {
        }
    }

    @Test
    public void interceptedIsLookedUpOnceAndCached() {
        // The continuation the interceptor hands out; the assertions check its identity.
        Continuation<Object> wrapped = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
        // A one-element array lets the local class count calls, because a captured local must be
        // effectively final.
        int[] calls = {0};
        class Interceptor extends AbstractCoroutineContextElement implements ContinuationInterceptor {
            Interceptor() {
                // Registering under ContinuationInterceptor.Key is how the element is found in a
                // context.
                super(ContinuationInterceptor.Key);
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
                calls[0]++;
                return (Continuation<T>) wrapped;
            }

            @Override
            public void releaseInterceptedContinuation(Continuation<?> continuation) {
            }
        }
        // The Interceptor element serves as the whole context.
        ContinuationImpl impl = new Impl(new Interceptor());
        assertSame(wrapped, intercepted(impl));
        assertSame(wrapped, intercepted(impl));
        // Two intercepted calls lead to one interceptContinuation call, because the first result
        // is cached on the ContinuationImpl.
        assertEquals(1, calls[0]);

        ContinuationImpl bare = new Impl(EmptyCoroutineContext.INSTANCE);
        // Without an interceptor, the continuation stands for itself, and that self reference is
        // also stored in the intercepted field.
        assertSame(bare, intercepted(bare));
        assertSame(bare, bare.intercepted);
        // A continuation that is not a ContinuationImpl is returned as it is.
        assertSame(wrapped, intercepted(wrapped));
    }

    // ---- classes ----

    @Test
    public void javaClassBoxesPrimitives() {
        // Kotlin's int and void classes map to the boxed Java classes, and a reference type maps
        // to itself.
        assertEquals(Integer.class, getJavaClass(getKotlinClass(int.class)));
        assertEquals(Void.class, getJavaClass(getKotlinClass(void.class)));
        assertEquals(String.class, getJavaClass(getKotlinClass(String.class)));
    }

    // ---- colour, bounds and modulo ----

    @Test
    public void colourBoundsAndModulo() {
        // Each channel is start + 0.5 × (end − start) with the fraction dropped. From 0 to 255
        // gives 127 = 0x7F. In the second case, alpha gives 0x7F, red 0x80 gives 0x40, green 0x40
        // gives 0x20 and blue 0x20 gives 0x10.
        assertEquals(0xFF7F7F7F, interpolateColor(0.5f, 0xFF000000, 0xFFFFFFFF));
        assertEquals(0x7F402010, interpolateColor(0.5f, 0x00000000, 0xFF804020));

        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(5, 6);
        // The drawable is centred on (10, 20), with halves taken by integer division. Width 5
        // spans 10 − 2 to 10 + 2, and height 6 spans 20 − 3 to 20 + 3.
        assertEquals(new Rect(8, 17, 12, 23), drawableBounds(10, 20, drawable));

        // The result takes the divisor's sign, as Math.floorMod does: −7 mod 3 is 2, 7 mod −3 is
        // −2, and a zero divisor throws.
        assertEquals(2, mod(-7, 3));
        assertEquals(-2, mod(7, -3));
        assertEquals(0, mod(-6, 3));
        assertThrows(ArithmeticException.class, () -> mod(1, 0));
    }

    // ---- image loading ----

    @Test
    public void loadImagePutsThePictureInTheView() throws IOException {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dot.png");
        // Writes the inline PNG bytes to the cache directory so both loaders read a real file;
        // flag 0 is Base64.DEFAULT.
        Files.write(png.toPath(), Base64.decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=", 0));
        ImageView byPath = newImageView();
        loadImagePath(RuntimeEnvironment.getApplication(), png.getPath(), byPath);
        ImageView byUri = newImageView();
        loadImage(RuntimeEnvironment.getApplication(), Uri.fromFile(png), byUri);
        // Loading is asynchronous, so the test polls until both views hold a drawable.
        TestUtil.waitFor(() -> byPath.getDrawable() != null && byUri.getDrawable() != null);

        // With an already destroyed activity, both loaders must leave the view empty without
        // throwing.
        FragmentActivity gone = Robolectric.buildActivity(FragmentActivity.class).setup().destroy().get();
        ImageView unused = newImageView();
        loadImage(gone, Uri.fromFile(png), unused);
        loadImagePath(gone, png.getPath(), unused);
        assertNull(unused.getDrawable());
        // Each of the two failed calls logs the load error once, so exactly two matching entries
        // are expected.
        assertEquals(2, ShadowLog.getLogs().stream().filter(l -> l.msg.contains("图片加载异常")).count());
    }

    private static ImageView newImageView() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // Fixed 10 × 10 layout params give the view a known size even though it is never attached
        // to a window.
        view.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
        return view;
    }
}
