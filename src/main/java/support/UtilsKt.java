/*
 * Static helpers in the manner of the Kotlin standard library plus two image-loading shortcuts.
 * They cover integer progressions and ranges, freezing list and set builders, argument and index
 * checks, null-filling and copying arrays, closing a resource while keeping an earlier failure,
 * continuation interception, character comparison, US-locale date patterns, ARGB blending and
 * Glide loads that log instead of throwing. The methods stand alone apart from a few internal
 * calls, such as fillNulls using setNull, emptyOrSingletonList using listOf and closeFinally using
 * sneakyThrow; the class holds no fields.
 */
package support;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import builders.ListBuilder;
import builders.MapBuilder;
import builders.SetBuilder;

import collections.ArrayAsCollection;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;

import coroutinesimpl.ContinuationImpl;

import internal.ArrayIterator;

import java.io.Closeable;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Result.Failure;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import ranges.IntProgression;
import ranges.IntRange;

public class UtilsKt {
    /**
     * Keeps the progression's bounds and direction and swaps in a new step size: a positive step
     * is negated when the source runs downward, so a progression from 10 down to 1 with step 3
     * gets step -3.
     */
    public static final IntProgression withStep(IntProgression progression, int step) {
        Intrinsics.checkNotNullParameter(progression, "<this>");
        // Zero or negative steps are rejected before the sign is chosen.
        if (!(step > 0)) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + '.');
        }
        int first = progression.first;
        int last = progression.last;
        if (progression.step <= 0) {
            step = -step;
        }
        return new IntProgression(first, last, step);
    }

    public static final IntRange until(int start, int end) {
        // An exclusive end of Integer.MIN_VALUE cannot become an inclusive one without overflow,
        // so the range is empty; otherwise until(0, 5) covers 0 to 4.
        if (end <= Integer.MIN_VALUE) {
            return IntRange.EMPTY;
        } else {
            return new IntRange(start, end - 1);
        }
    }

    public static final <E> List<E> toImmutableList(List<E> builder) {
        // Only builders that are not views on another builder can be frozen; checkIsMutable runs
        // before the flag is set, and the same object is returned read-only rather than copied.
        ListBuilder listBuilder = (ListBuilder) builder;
        if (listBuilder.backing != null) {
            throw new IllegalStateException();
        }
        listBuilder.checkIsMutable();
        listBuilder.isReadOnly = true;
        return listBuilder;
    }

    public static final <E> Set<E> toImmutableSet(Set<E> builder) {
        SetBuilder setBuilder = (SetBuilder) builder;
        // The set is frozen through its backing map: the map is checked and marked read-only, and
        // the same set object is returned.
        MapBuilder mapBuilder = setBuilder.backing;
        mapBuilder.checkIsMutable();
        mapBuilder.isReadOnly = true;
        return setBuilder;
    }

    public static final int checkRadix(int radix) {
        IntProgression validRange = new IntRange(2, 36);
        boolean inRange = false;
        // Valid radixes are 2 to 36 inclusive; 10 passes through unchanged, 37 throws with the
        // range in the message.
        if (2 <= radix && radix <= validRange.last) {
            inRange = true;
        }
        if (inRange) {
            return radix;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("radix ");
            sb.append(radix);
            sb.append(" was not in valid range ");
            sb.append(new IntRange(2, 36));
            throw new IllegalArgumentException(sb.toString());
        }
    }

    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                // Without an earlier failure a close error propagates through the outer catch
                // unchanged.
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    Intrinsics.checkNotNullParameter(cause, "<this>");
                    Intrinsics.checkNotNullParameter(closeException, "exception");
                    // A close error is attached as suppressed to the earlier failure and otherwise
                    // swallowed, so the caller's original exception stays the one thrown; a
                    // throwable is never added to itself.
                    if (cause != closeException) {
                        PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(cause, closeException);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever escaped, checked or not, as is; no value is ever returned from
            // here.
            throw sneakyThrow(thrown);
        }
    }

    public static final IntProgression downTo(int start, int end) {
        // Step is fixed at -1; start and end are kept as given.
        return new IntProgression(start, end, -1);
    }

    public static DateFormat dateTimeFormat(int dateStyle, int timeStyle) {
        StringBuilder sb = new StringBuilder();
        String pattern;
        // Styles follow java.text.DateFormat's constants, 0 full through 3 short, so (2, 3) builds
        // "MMM d, yyyy h:mm a"; full and long time both include the zone.
        switch (dateStyle) {
        case 0:
            pattern = "EEEE, MMMM d, yyyy";
            break;
        case 1:
            pattern = "MMMM d, yyyy";
            break;
        case 2:
            pattern = "MMM d, yyyy";
            break;
        case 3:
            pattern = "M/d/yy";
            break;
        default:
            throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
        }
        sb.append(pattern).append(" ");
        switch (timeStyle) {
        case 0:
        case 1:
            pattern = "h:mm:ss a z";
            break;
        case 2:
            pattern = "h:mm:ss a";
            break;
        case 3:
            pattern = "h:mm a";
            break;
        default:
            throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
        }
        sb.append(pattern);
        // The fixed US locale keeps month and day names and the AM/PM marker in English whatever
        // the device language.
        return new SimpleDateFormat(sb.toString(), Locale.US);
    }

    public static final <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        ContinuationImpl impl;
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        // Only ContinuationImpl instances are intercepted; any other continuation is returned as
        // given.
        if (continuation instanceof ContinuationImpl) {
            impl = (ContinuationImpl) continuation;
        } else {
            impl = null;
        }
        // The intercepted continuation is cached on impl, so the interceptor is asked once;
        // without an interceptor in the context, impl itself is cached and returned.
        if (impl != null && (continuation = impl.intercepted) == null) {
            CoroutineContext context = impl._context;
            Intrinsics.checkNotNull(context);
            ContinuationInterceptor interceptor = context.get(ContinuationInterceptor.Key);
            continuation = interceptor == null ? null : interceptor.interceptContinuation(impl);
            if (continuation == null) {
                continuation = impl;
            }
            impl.intercepted = (Continuation<Object>) continuation;
        }
        return (Continuation<T>) continuation;
    }

    public static final <T> List<T> emptyOrSingletonList(List<? extends T> list) {
        int size = list.size();
        // Size 0 maps to the shared empty list, size 1 to a fresh singleton holding that element,
        // and larger lists are returned unchanged.
        return (List<T>) (size != 0 ? size != 1 ? list : listOf(list.get(0)) : EmptyList.INSTANCE);
    }

    public static final <E> void setNull(E[] array, int index) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        array[index] = null;
    }

    public static final <E> void fillNulls(E[] array, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // Clears the half-open range, so fillNulls(a, 2, 5) nulls indices 2, 3 and 4, and equal
        // bounds do nothing.
        while (fromIndex < toIndex) {
            setNull(array, fromIndex);
            fromIndex++;
        }
    }

    public static final <T> Set<T> singletonSet(T element) {
        Set<T> singleton = Collections.singleton(element);
        Intrinsics.checkNotNullExpressionValue(singleton, "singleton(element)");
        return singleton;
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static final <T> void appendElement(Appendable appendable, T element, Function1<? super T, ? extends CharSequence> transform) throws IOException {
        CharSequence charSequence;
        // A transform wins; otherwise CharSequences and null go in directly, where Appendable
        // writes null as "null", Characters are appended as a single char, and anything else goes
        // through String.valueOf.
        if (transform != null) {
            charSequence = transform.invoke(element);
        } else {
            boolean notCharSequence = false;
            if (element != null) {
                notCharSequence = !(element instanceof CharSequence);
            }
            if (!notCharSequence) {
                charSequence = (CharSequence) element;
            } else if (element instanceof Character) {
                appendable.append(((Character) element).charValue());
                return;
            } else {
                charSequence = String.valueOf(element);
            }
        }
        appendable.append(charSequence);
    }

    public static final <T> ArrayList<T> arrayListOf(T... elements) {
        // An empty vararg yields a fresh empty list instead of wrapping the array.
        return elements.length == 0 ? new ArrayList<>() : new ArrayList<>(new ArrayAsCollection(elements, true));
    }

    public static final <E> E[] arrayOfNulls(int capacity) {
        if (capacity >= 0) {
            // The runtime type of the array is Object[], whatever E is.
            return (E[]) new Object[capacity];
        }
        throw new IllegalArgumentException("capacity must be non-negative.");
    }

    public static void require(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static final void checkToIndex(int toIndex, int size) {
        // toIndex equal to size is allowed, as an exclusive end.
        if (!(toIndex <= size)) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    public static final <T> T[] copyOfSized(T[] array, int newSize) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // Arrays.copyOf pads with nulls when growing and truncates when shrinking.
        T[] copyOf = Arrays.copyOf(array, newSize);
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
        return copyOf;
    }

    public static final Object createFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Failure(exception);
    }

    public static final boolean charEqualsIgnoreCase(char first, char second, boolean ignoreCase) {
        // Equal chars match even with ignoreCase false.
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char firstUpper = Character.toUpperCase(first);
        char secondUpper = Character.toUpperCase(second);
        // Comparing the lower-case forms of the upper-cased chars also catches letters whose
        // upper-case forms differ but share a lower case.
        return firstUpper == secondUpper || Character.toLowerCase(firstUpper) == Character.toLowerCase(secondUpper);
    }

    // Linearly blends each ARGB channel from startColor towards endColor by fraction.
    public static int interpolateColor(float fraction, int startColor, int endColor) {
        int startA = (startColor >> 24) & 255;
        int startR = (startColor >> 16) & 255;
        int startG = (startColor >> 8) & 255;
        int startB = startColor & 255;
        // Each channel is start + (int)(fraction * (end - start)), truncated toward zero; with
        // fraction 0.5, alpha going from 0 to 255 gives 127.
        return ((((int)(fraction * (((endColor >> 24) & 255) - startA))) + startA) << 24) | ((((int)((((endColor >> 16) & 255) - startR) * fraction)) + startR) << 16) | ((((int)((((endColor >> 8) & 255) - startG) * fraction)) + startG) << 8) | (((int)(((endColor & 255) - startB) * fraction)) + startB);
    }

    public static Rect drawableBounds(int centerX, int centerY, Drawable drawable) {
        // Half sizes are rounded down by integer division, so an odd 5-pixel width centred on 10
        // spans 8 to 12, a width of 4.
        return new Rect(centerX - (drawable.getIntrinsicWidth() / 2), centerY - (drawable.getIntrinsicHeight() / 2), centerX + (drawable.getIntrinsicWidth() / 2), centerY + (drawable.getIntrinsicHeight() / 2));
    }

    // Returns the boxed class for primitive types, the class itself otherwise.
    public static final <T> Class<T> getJavaClass(KClass<T> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        Class javaClass = ((ClassBasedDeclarationContainer) kClass).getJClass();
        // Reference types return at once; only primitive classes go through the name switch.
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        switch (javaClass.getName()) {
        case "double":
            javaClass = Double.class;
            break;
        case "int":
            javaClass = Integer.class;
            break;
        case "byte":
            javaClass = Byte.class;
            break;
        case "char":
            javaClass = Character.class;
            break;
        case "long":
            javaClass = Long.class;
            break;
        case "void":
            javaClass = Void.class;
            break;
        case "boolean":
            javaClass = Boolean.class;
            break;
        case "float":
            javaClass = Float.class;
            break;
        case "short":
            javaClass = Short.class;
            break;
        default:
            break;
        }
        return javaClass;
    }

    public static final <T> int lastIndex(List<? extends T> list) {
        // An empty list yields -1.
        return list.size() - 1;
    }

    public static final boolean isWhitespaceChar(char c) {
        // Also counts Unicode space separators such as the no-break space, which
        // Character.isWhitespace excludes.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final <T> Iterator<T> arrayIterator(T[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new ArrayIterator<>(array);
    }

    public static final <T> List<T> listOf(T element) {
        List<T> singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }

    public static void loadImage(Context context, Uri uri, ImageView imageView) {
        try {
            // Any exception thrown while starting the load is logged and swallowed rather than
            // passed to the caller.
            Glide.with(context).load(uri).into(imageView);
        } catch (Exception e) {
            LogUtils.e("图片加载异常：" + e.toString());
        }
    }

    public static void loadImagePath(Context context, String path, ImageView imageView) {
        try {
            // Same as loadImage but takes a path or address string.
            Glide.with(context).load(path).into(imageView);
        } catch (Exception e) {
            LogUtils.e("图片加载异常：" + e.toString());
        }
    }

    public static final int newCapacity(int expectedSize) {
        // Negative sizes come back unchanged; below 3 one slot is added, below 2^30 the size is
        // divided by 0.75 plus one, so 10 gives 14, and larger sizes take Integer.MAX_VALUE.
        if (expectedSize < 0) {
            return expectedSize;
        }
        return expectedSize < 3 ? expectedSize + 1 : expectedSize < 1073741824 ? (int)((expectedSize / 0.75f) + 1.0f) : Integer.MAX_VALUE;
    }

    public static final int mod(int dividend, int divisor) {
        int remainder = dividend % divisor;
        // Adjusts Java's remainder to take the divisor's sign: a nonzero remainder whose sign
        // differs gets the divisor added, so mod(-7, 3) is 2 and mod(7, -3) is -2.
        return remainder != 0 && (remainder ^ divisor) < 0 ? remainder + divisor : remainder;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
