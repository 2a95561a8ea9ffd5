/*
 * Collects stateless helpers used across the app: unit and rectangle conversion, packing two
 * 32-bit values into one Long, text paragraph binary searches, offline map package status checks,
 * coordinate validation and distance, progress and rating view setters, an RxJava blocking
 * subscribe loop, and reflection and color space glue. The color helpers form one chain:
 * adaptColorSpace uses isSameColorSpace to decide whether to adapt, then computeChromaticMatrix
 * combines multiplyMatrixInPlace, scaleMatrix, invertMatrix and multiplyFloatArrays over 3x3
 * column-major float arrays. The companion keeps no state, so its functions can be called in any
 * order and from any thread that suits the Android APIs they touch. An instance answers the audio
 * and dialing callbacks with fixed do-nothing results and shortens stack traces by collapsing
 * repeated frame cycles.
 */
package app.helpers

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.database.Cursor
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.util.Xml
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ListView
import androidx.car.app.CarContext
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.geometry.MutableRect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.node.g0_2
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.i0_2
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.lordevia.helper.DialingCode
import com.fenlerix.android.R
import com.fenlerix.android.view.ArcProgress
import com.fenlerix.android.view.animation.AnimationSet
import com.fenlerix.audio.app.AudioFocusController
import com.fenlerix.coyote.positioning.Position
import com.fenlerix.coyote.positioning.model.FakeDynamicMapPosition
import com.fenlerix.coyote.services.offlineMaps.MapPackageOperation
import com.fenlerix.coyote.services.offlineMaps.MapPackageStatus
import com.fenlerix.coyote.services.position.InvalidPosition
import com.fenlerix.coyote.services.position.LatLonPosition
import app.dialing.DialingCodeSelectionListener
import geo.MapDistance
import io.StringResources
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.BlockingObserver
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.util.NotificationLite
import java.io.BufferedInputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.security.MessageDigest
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.load.java.m_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.s_2
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName
import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import kotlin.reflect.jvm.internal.n_2
import logging.AppLogger
import mapping.MapDistanceCalculator
import app.map.offline2.MapPackage2
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.scope.Scope
import progress.ProgressConfig
import reflection.TypeMappings
import search.SearchMapViewModel
import stacktrace.StackTraceTrimmer
import storage.FileUtils
import ui.ResourceProvider

/**
 * Static helpers shared across the app. An instance acts as a no-op audio controller
 * and as a stack trace trimmer.
 */
class SharedUtils : i0_2, AudioFocusController,
    DialingCodeSelectionListener, StackTraceTrimmer {

    companion object {

        /**
         * Uses the system display metrics rather than a Context's, and toInt truncates toward
         * zero, so 10 dp at density 2.625 gives 26.25 and returns 26.
         */
        fun dpToPx(dp: Int): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics
            ).toInt()
        }


        // linear search for the first key mapped to the given value
        fun findKeyByValue(map: Map<*, *>, value: Any?): Any? =
            map.filterValues { it == value }.toList().firstOrNull()?.first


        /**
         * A null result from findKeyByValue also happens when the matching key is itself null, so
         * a null key is replaced by defaultValue just like a missing value.
         */
        fun findKeyByValueOrDefault(map: Map<*, *>, value: Any?, defaultValue: Any?): Any? =
            findKeyByValue(map, value) ?: defaultValue


        /**
         * Each float edge is truncated toward zero by toInt, so 1.9 becomes 1 and -1.9 becomes -1,
         * not rounded outward.
         */
        fun toRect(e: androidx.compose.ui.geometry.Rect): Rect = e.run {
            Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        }


        /**
         * Copies the four edges unchanged as floats, so no precision is lost in this direction.
         */
        fun toRect(rect: MutableRect): androidx.compose.ui.geometry.Rect =
            androidx.compose.ui.geometry.Rect(rect.left, rect.top, rect.right, rect.bottom)


        @Composable
        @ReadOnlyComposable
        fun currentResources(): Resources {
            // read so that callers recompose when the configuration changes
            LocalConfiguration.current
            return LocalContext.current.resources
        }


        fun toSignatureDescriptor(source: kotlin.reflect.jvm.internal.impl.descriptors.y0_2): kotlin.reflect.jvm.internal.impl.descriptors.p_2 =
            m_2.f(source)


        fun toRectFromSize(size: Size): androidx.compose.ui.geometry.Rect =
            createRectFromOffsetSize(Offset.Zero, size)


        /**
         * Any exception from the Koin lookup is rethrown as MissingAndroidContextException
         * carrying only its toString text, not the original exception as a cause.
         */
        fun getCarContext(koin: Scope): CarContext = try {
            koin.get()
        } catch (e: Exception) {
            throw MissingAndroidContextException(e.toString())
        }


        fun addHistoryHeader(
            mListView: ListView,
            searchViewModel: ResourceProvider,
            searchMapViewModel: SearchMapViewModel
        ) {
            val inflater =
                mListView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The header is added only when the list has no header views yet, so repeated calls do
            // not stack copies; any other existing header also blocks it.
            if (mListView.headerViewsCount == 0) {
                // Inflated with a null parent and attachToParent false because ListView attaches
                // it itself through addHeaderView.
                val header = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    R.layout.search_page_history_header_mobile,
                    null,
                    false
                )
                header.setVariable(956, searchViewModel)
                header.setVariable(825, searchMapViewModel)
                mListView.addHeaderView(header.root)
            }
        }


        /**
         * Lowercasing with a fixed Locale.ENGLISH keeps the comparison independent of the device's
         * default locale; any other manufacturer string returns false.
         */
        fun isLgeOrSamsung(): Boolean =
            Build.MANUFACTURER.lowercase(Locale.ENGLISH) == "lge" || Build.MANUFACTURER.lowercase(Locale.ENGLISH) == "samsung"


        fun toAnnotationList(source: Array<Annotation>): List<kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.d_2> =
            source.map { kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.d_2(it) }


        // wraps the first annotation whose class has the given fully qualified name
        fun findAnnotation(
            annotations: Array<Annotation>,
            fqName: FqName
        ): kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.d_2? {
            val annotation = annotations.firstOrNull {
                ReflectClassUtilKt.a(it.annotationClass.java).asSingleFqName() == fqName
            }
            return annotation?.let { kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.d_2(it) }
        }


        // walks up the view tree until a view carries a lifecycle owner tag
        fun findViewLifecycleOwner(view: View): LifecycleOwner? {
            var ownerView: View? = view
            // Starts with the given view itself, so a tag on that view wins over any ancestor's.
            while (ownerView != null) {
                val lifecycleOwner =
                    ownerView.getTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner) as LifecycleOwner?
                if (lifecycleOwner != null) {
                    return lifecycleOwner
                }
                val parent = ownerView.parent
                // The walk ends when the parent is not a View, such as the root of a window, which
                // makes the loop return null.
                ownerView = parent as? View
            }
            return null
        }


        fun orEmpty(list: List<Any?>?): List<Any?> =
            list ?: Collections.emptyList()


        /**
         * Copies the source before wrapping it, so later changes to the caller's list do not show
         * through the returned read-only list; null gives an empty list.
         */
        fun toUnmodifiableList(source: List<Any?>?): List<Any?> =
            source?.let {
                val mutableList = ArrayList<Any?>(it)
                Collections.unmodifiableList(mutableList)
            } ?: Collections.emptyList()


        // binary search by vertical position; returns -(insertion point + 1) when not found
        fun binarySearchParagraphByY(list: List<androidx.compose.ui.text.g_2>, offset: Float): Int {
            var lo = 0
            var hi = list.size - 1
            while (lo <= hi) {
                val mid = (lo + hi) ushr 1
                val g = list[mid]
                // Entries are assumed ordered so that h() and a() grow with the index; an entry
                // matches when h() is not above offset and a() is above it, h() above offset sends
                // the search left, and a() at or below offset sends it right.
                val cmp = when {
                    g.h() > offset -> 1
                    g.a() <= offset -> -1
                    else -> 0
                }
                when {
                    cmp < 0 -> lo = mid + 1
                    cmp > 0 -> hi = mid - 1
                    else -> return mid 
                }
            }
            // Encodes the insertion point as -(lo + 1) so that even insertion point 0 gives a
            // negative result; with three entries all left of offset, lo ends at 3 and the result
            // is -4.
            return -(lo + 1)  
        }


        // rounds half up to one decimal place
        fun toDisplayFloat(value: Float): String {
            // digits is always 1 here, so factor is 10 and the result keeps one decimal place.
            val digits = max(1, 0)
            val factor = Math.pow(10.0, digits.toDouble()).toFloat()
            val scaled = value * factor
            val truncated = scaled.toInt()
            // Example: 1.26 scales to 12.6, truncates to 12, the remainder 0.6 is at least 0.5 so
            // it becomes 13, and dividing by 10 gives "1.3".
            val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor
            return if (digits > 0) rounded.toString() else rounded.toInt().toString()
        }


        /**
         * The catch covers failures in any branch, including a throwing toString on user objects,
         * so the method itself never throws and returns an error marker instead.
         */
        fun toDisplayString(value: Any?): String = try {
            when (value) {
                // Primitive arrays print their elements, so an IntArray of 1 and 2 gives "[1, 2]"
                // instead of an identity string.
                null -> "null"
                is BooleanArray -> value.contentToString()
                is ByteArray -> value.contentToString()
                is CharArray -> value.contentToString()
                is ShortArray -> value.contentToString()
                is IntArray -> value.contentToString()
                is LongArray -> value.contentToString()
                is FloatArray -> value.contentToString()
                is DoubleArray -> value.contentToString()
                is Array<*> -> kotlin.collections.j_2.a(value)
                Void.TYPE.kotlin -> "void"
                // These checks come before the Function branch; a suspend lambda is both a
                // Continuation and a Function, so it prints as "continuation {}".
                COROUTINE_SUSPENDED -> "SUSPEND_MARKER"
                is Continuation<*> -> "continuation {}"
                is kotlin.reflect.d_2<*> -> value.i() ?: "<null name class>"
                is Method -> value.name + "(" + value.parameterTypes.map { it.simpleName }.joinToString() + ")"
                is Function<*> -> "lambda {}"
                else -> value.toString()
            }
        } catch (e: Throwable) {
            "<error \"$e\">"
        }


        // inverse of a 3x3 column-major matrix
        fun invertMatrix(m: FloatArray): FloatArray {
            // Letters name the matrix in row order while the indexes read column-major storage, so
            // A, D, G form the first row.
            val A = m[0]
            val D = m[3]
            val G = m[6]
            val B = m[1]
            val E = m[4]
            val H = m[7]
            val C = m[2]
            val F = m[5]
            val I = m[8]

            val EI_HF = E * I - H * F
            val HC_BI = H * C - B * I
            val BF_EC = B * F - E * C

            // Determinant expanded along the first row; it is not checked, so a singular matrix
            // divides by zero and yields infinite or NaN entries.
            val det = G * BF_EC + (D * HC_BI + A * EI_HF)

            val result = FloatArray(m.size)

            // Each entry is a cofactor over the determinant, written back in column-major order;
            // only the first nine slots of a result sized like m are filled.
            result[0] = EI_HF / det
            result[1] = HC_BI / det
            result[2] = BF_EC / det

            result[3] = (G * F - D * I) / det
            result[4] = (I * A - G * C) / det
            result[5] = (C * D - F * A) / det

            result[6] = (D * H - G * E) / det
            result[7] = (G * B - H * A) / det
            result[8] = (A * E - D * B) / det

            return result
        }


        // chromatic adaptation transform from the source to the destination white point;
        // both white point arrays are transformed in place by the matrix
        fun computeChromaticMatrix(
            matrix: FloatArray,
            srcWhitePoint: FloatArray,
            dstWhitePoint: FloatArray
        ): FloatArray {
            // Both white point arrays are overwritten with their transformed values, so callers
            // must pass arrays they no longer need in their old form.
            multiplyMatrixInPlace(matrix, srcWhitePoint)
            multiplyMatrixInPlace(matrix, dstWhitePoint)
            // Per-channel ratios of destination to source after transformation; a zero source
            // component divides to infinity or NaN.
            val ratios = floatArrayOf(
                dstWhitePoint[0] / srcWhitePoint[0],
                dstWhitePoint[1] / srcWhitePoint[1],
                dstWhitePoint[2] / srcWhitePoint[2]
            )
            // Builds inverse(matrix) times diag(ratios) times matrix, so a color is moved into the
            // transform space, scaled channel by channel, and moved back.
            return multiplyFloatArrays(invertMatrix(matrix), scaleMatrix(ratios, matrix))
        }


        fun binarySearchParagraphByOffset(
            list: List<androidx.compose.ui.text.g_2>,
            offset: Int
        ): Int {
            var lo = 0
            var hi = list.size - 1
            while (lo <= hi) {
                val mid = (lo + hi) ushr 1
                val g = list[mid]
                // Same search as binarySearchParagraphByY but keyed by f() and b() against an
                // integer offset, with the same ordering assumption and negative insertion-point
                // result.
                val cmp = when {
                    g.f() > offset -> 1
                    g.b() <= offset -> -1
                    else -> 0
                }
                when {
                    cmp < 0 -> lo = mid + 1
                    cmp > 0 -> hi = mid - 1
                    else -> return mid 
                }
            }
            return -(lo + 1)  
        }


        // appends the file's MD5 to the log and compares it with the expected value
        fun checkMd5(file: File, md5: String, log: StringBuilder): Boolean {
            // A missing file returns false before anything is appended to log.
            if (!FileUtils.exists(file)) {
                AppLogger.instance.debug("File doesn't exist " + file.path)
                return false
            }
            try {
                val digest = MessageDigest.getInstance("MD5")
                // The buffered stream is read in 2 KB chunks and closed by use, even when reading
                // throws.
                BufferedInputStream(
                    FileInputStream(file),
                    1024 * 128
                ).use { fis ->
                    val buffer = ByteArray(1024 * 2)
                    var count: Int
                    // read returns -1 only at end of file, and each chunk updates the digest with
                    // just the bytes actually read.
                    while (fis.read(buffer).also { count = it } != -1) {
                        digest.update(buffer, 0, count)
                    }
                }
                // The digest text is upper-cased and appended to log whether or not it matches, so
                // callers can record the computed value.
                val fileMd5 = androidx.car.app.utils.a_2.I0(digest.digest()).uppercase(Locale.ENGLISH)
                log.append(fileMd5)
                // Comparison ignores case, so an expected value in lower-case hex still matches
                // the upper-cased digest.
                return fileMd5.equals(md5, ignoreCase = true)
            } catch (e: Exception) {
                // Any failure while opening or reading is logged and reported as a mismatch rather
                // than thrown.
                AppLogger.instance.logError("checkMd5 " + file.path, e)
                return false
            }
        }


        // inverts a 4x4 matrix into dst; returns false when it is singular
        fun invertMatrix4Into(m: FloatArray, dst: FloatArray): Boolean {
            val m0 = m[0]; val m1 = m[1]; val m2 = m[2]; val m3 = m[3]
            val m4 = m[4]; val m5 = m[5]; val m6 = m[6]; val m7 = m[7]
            val m8 = m[8]; val m9 = m[9]; val m10 = m[10]; val m11 = m[11]
            val m12 = m[12]; val m13 = m[13]; val m14 = m[14]; val m15 = m[15]

            // Twelve 2x2 minors from the top and bottom halves are reused by both the determinant
            // and every cofactor; since the inverse of a transpose is the transpose of the
            // inverse, the same formulas serve row-major and column-major input.
            val v0 = m0 * m5 - m1 * m4
            val v1 = m0 * m6 - m2 * m4
            val v2 = m0 * m7 - m3 * m4
            val v3 = m1 * m6 - m2 * m5
            val v4 = m1 * m7 - m3 * m5
            val v5 = m2 * m7 - m3 * m6
            val v6 = m8 * m13 - m9 * m12
            val v7 = m8 * m14 - m10 * m12
            val v8 = m8 * m15 - m11 * m12
            val v9 = m9 * m14 - m10 * m13
            val v10 = m9 * m15 - m11 * m13
            val v11 = m10 * m15 - m11 * m14

            val det = v0 * v11 - v1 * v10 + v2 * v9 + v3 * v8 - v4 * v7 + v5 * v6
            // An exact zero determinant returns false and leaves dst untouched; near-zero values
            // still invert and can produce very large entries.
            if (det == 0f) return false
            val invDet = 1.0f / det

            dst[0] = (m5 * v11 - m6 * v10 + m7 * v9) * invDet
            dst[1] = (-m1 * v11 + m2 * v10 - m3 * v9) * invDet
            dst[2] = (m13 * v5 - m14 * v4 + m15 * v3) * invDet
            dst[3] = (-m9 * v5 + m10 * v4 - m11 * v3) * invDet
            dst[4] = (-m4 * v11 + m6 * v8 - m7 * v7) * invDet
            dst[5] = (m0 * v11 - m2 * v8 + m3 * v7) * invDet
            dst[6] = (-m12 * v5 + m14 * v2 - m15 * v1) * invDet
            dst[7] = (m8 * v5 - m10 * v2 + m11 * v1) * invDet
            dst[8] = (m4 * v10 - m5 * v8 + m7 * v6) * invDet
            dst[9] = (-m0 * v10 + m1 * v8 - m3 * v6) * invDet
            dst[10] = (m12 * v4 - m13 * v2 + m15 * v0) * invDet
            dst[11] = (-m8 * v4 + m9 * v2 - m11 * v0) * invDet
            dst[12] = (-m4 * v9 + m5 * v7 - m6 * v6) * invDet
            dst[13] = (m0 * v9 - m1 * v7 + m2 * v6) * invDet
            dst[14] = (-m12 * v3 + m13 * v1 - m14 * v0) * invDet
            dst[15] = (m8 * v3 - m9 * v1 + m10 * v0) * invDet

            return true
        }


        fun packFloats(val1: Float, val2: Float): Long {
            // toLong sign-extends negative bit patterns, so the mask keeps the low word from
            // overwriting the high word; packing 1f and -1f gives 0x3F800000BF800000.
            val v1 = val1.toBits().toLong()
            val v2 = val2.toBits().toLong()
            return (v1 shl 32) or (v2 and 0xffffffff)
        }


        fun binarySearchParagraphByEnd(list: List<androidx.compose.ui.text.g_2>, end: Int): Int {
            var lo = 0
            var hi = list.size - 1
            while (lo <= hi) {
                val mid = (lo + hi) ushr 1
                val g = list[mid]
                // Same search as binarySearchParagraphByY but keyed by g() and c() against the end
                // offset.
                val cmp = when {
                    g.g() > end -> 1
                    g.c() <= end -> -1
                    else -> 0
                }
                when {
                    cmp < 0 -> lo = mid + 1
                    cmp > 0 -> hi = mid - 1
                    else -> return mid 
                }
            }
            return -(lo + 1)  
        }


        // returns the value at the position of the first matching key
        fun lookupMappedValue(key: String?, keys: Array<String?>, values: Array<String?>): String? {
            // Only the overlapping prefix is scanned, so extra entries in the longer array are
            // never matched.
            val length = minOf(keys.size, values.size)
            for (i in 0 until length) {
                // A null key matches a null entry in keys, and the first match wins when a key
                // repeats.
                if (key == keys[i]) {
                    return values[i]
                }
            }
            return null
        }


        // product of two 3x3 column-major matrices
        fun multiplyFloatArrays(a: FloatArray, b: FloatArray): FloatArray {
            // Computes the product a times b with both inputs and the new result stored
            // column-major; neither input is modified.
            val result = FloatArray(9)

            val a00 = a[0]; val a01 = a[3]; val a02 = a[6]
            val a10 = a[1]; val a11 = a[4]; val a12 = a[7]
            val a20 = a[2]; val a21 = a[5]; val a22 = a[8]

            val b00 = b[0]; val b01 = b[1]; val b02 = b[2]
            val b10 = b[3]; val b11 = b[4]; val b12 = b[5]
            val b20 = b[6]; val b21 = b[7]; val b22 = b[8]

            // Each result entry is a row of a dotted with a column of b, where b00, b01, b02 hold
            // b's first column.
            result[0] = a00 * b00 + a01 * b01 + a02 * b02
            result[1] = a10 * b00 + a11 * b01 + a12 * b02
            result[2] = a20 * b00 + a21 * b01 + a22 * b02
            result[3] = a00 * b10 + a01 * b11 + a02 * b12
            result[4] = a10 * b10 + a11 * b11 + a12 * b12
            result[5] = a20 * b10 + a21 * b11 + a22 * b12
            result[6] = a00 * b20 + a01 * b21 + a02 * b22
            result[7] = a10 * b20 + a11 * b21 + a12 * b22
            result[8] = a20 * b20 + a21 * b21 + a22 * b22

            return result
        }


        fun getJvmSignature(
            classDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.d_2,
            jvmDescriptor: String
        ): String {
            val fqName = DescriptorUtilsKt.g(classDescriptor).toUnsafe()
            val mappedClassId = kotlin.reflect.jvm.internal.impl.builtins.jvm.c_2.a.l(fqName)
            // Uses the internal name of the mapped class id when the lookup returns one, and
            // otherwise computes the name from the descriptor.
            val className = if (mappedClassId != null) {
                JvmClassName.byClassId(mappedClassId).internalName
            } else {
                TypeMappings.computeInternalName(classDescriptor, s_2.a)
            }
            // The result joins class name and descriptor with a dot, for example a class name
            // followed by ".foo()V".
            return "$className.$jvmDescriptor"
        }


        fun setProgressValue(pb: ArcProgress, str: String, config: ProgressConfig) {
            // "--" shows empty progress; any other text must parse as an integer or toInt throws,
            // and a zero maxAttempts divides by zero. Example: "3" with maxAttempts 4 gives 300 /
            // 4 = 75, and results outside 0..100 are clamped.
            if (str == "--") pb.setProgress(0) else
                pb.setProgress(
                    max(
                        min(
                            (str.toInt() * 100) / config.maxAttempts,
                            100
                        ), 0
                    )
                )
        }


        fun setScoutStars(target: ImageView, scoutRank: Int, drawables: ResourceProvider) {
            target.setImageDrawable(
                when (scoutRank) {
                    1 -> drawables.getDrawable(R.drawable.expert_scout_stars_one)
                    2 -> drawables.getDrawable(R.drawable.expert_scout_stars_two)
                    3 -> drawables.getDrawable(R.drawable.expert_scout_stars_full)
                    else -> drawables.getDrawable(R.drawable.expert_scout_stars_empty)
                }
            )
        }


        // step 1 gives full progress, the last step gives none
        fun setProgressFromStep(pb: ArcProgress, str: String, config: ProgressConfig) {
            // With maxValue 5, "1" gives 100, "3" gives 100 - 200 / 4 = 50, "5" gives 0 and "7"
            // gives -50, clamped to 0; a maxValue of 1 divides by zero.
            if (str == "--") pb.setProgress(0) else
                pb.setProgress(
                    max(
                        min(
                            100 - ((str.toInt() - 1) * 100) /
                                    (config.source.maxValue.toInt() - 1), 100
                        ), 0
                    )
                )
        }


        /**
         * The constant equals 1 shl 32, so the high word is 1 and the low word holds the float
         * bits of value; 3 gives 0x0000000140400000.
         */
        fun packPixelsToLong(value: Int): Long = withLowFloatBits(4294967296L, value.toFloat())


        // true when an ancestor package has a pending operation
        fun hasActiveAncestorOf(mapPackage: MapPackage2): Boolean {
            // Recurses up the parent chain and stops at the first ancestor whose operation is not
            // NONE, or returns false at the root.
            val parent = mapPackage.parent ?: return false
            return parent.operation != MapPackageOperation.NONE || hasActiveAncestorOf(parent)
        }


        // great-circle distance in metres
        fun haversineDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            // Uses the spherical law of cosines on the central angle; multiplying the angle in
            // radians by the radius constant in metres yields metres.
            val phi1 = Math.toRadians(lat1)
            val phi2 = Math.toRadians(lat2)
            val deltaLambda = Math.toRadians(lon2 - lon1)

            val term1 = sin(phi1) * sin(phi2)
            val term2 = cos(phi1) * cos(phi2) * cos(deltaLambda)

            // Example: (0, 0) to (0, 1) gives an angle of about 0.017453 radians, about 111195 m.
            val angle = acos(term1 + term2)
            return angle * 6371009.0
        }


        // not installed and neither the package nor an ancestor has a pending operation
        fun isNotInstalled(mapPackage: MapPackage2): Boolean =
            (mapPackage.status == MapPackageStatus.NOT_INSTALLED) &&
            (mapPackage.operation == MapPackageOperation.NONE) &&
            !hasActiveAncestorOf(mapPackage)


        /**
         * Mirrors isNotInstalled: installed counts only when no operation is pending on the
         * package or any ancestor.
         */
        fun isInstalled(pack: MapPackage2) =
            (pack.status == MapPackageStatus.INSTALLED) &&
                    (pack.operation == MapPackageOperation.NONE) &&
                    !hasActiveAncestorOf(pack)


        /**
         * Masking keeps a negative val2 from filling the high word; packIntPair(1, -1) gives
         * 0x00000001FFFFFFFF.
         */
        fun packIntPair(val1: Int, val2: Int): Long {
            val v1 = val1.toLong()
            val v2 = val2.toLong()
            return (v1 shl 32) or (v2 and 0xffffffff)
        }


        // scales the rows of a 3x3 column-major matrix
        fun scaleMatrix(scales: FloatArray, matrix: FloatArray): FloatArray {
            val sx = scales[0]
            val sy = scales[1]
            val sz = scales[2]

            // Multiplies row i of the column-major matrix by scales[i], which equals diag(scales)
            // times matrix.
            return floatArrayOf(
                sx * matrix[0], sy * matrix[1], sz * matrix[2],
                sx * matrix[3], sy * matrix[4], sz * matrix[5],
                sx * matrix[6], sy * matrix[7], sz * matrix[8]
            )
        }


        /**
         * min is checked first, so if min exceeds max, values below min return min.
         */
        fun clampInt(value: Int, min: Int, max: Int): Int {
            if (value < min) return min
            if (value > max) return max
            return value
        }


        /**
         * Packs the scaled width in the high word and height in the low word; 10 by 20 scaled by 2
         * and 0.5 gives 20 and 10.
         */
        fun scaleSize(base: Size, scale: ScaleFactor): Long {
            val width = base.width * scale.scaleX
            val height = base.height * scale.scaleY
            return packFloatPairW(width, height)
        }


        fun setViewLifecycleOwner(view: View, lifecycleOwner: LifecycleOwner?) {
            // Writes the tag that findViewLifecycleOwner reads; passing null clears it for this
            // view.
            view.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, lifecycleOwner)
        }


        fun createMapDistance(position: Position, otherPosition: Position): MapDistance {
            // Both positions must be valid, otherwise MapDistance.INVALID is returned without
            // computing.
            return if (position.isValid() && otherPosition.isValid()) {
                MapDistanceCalculator.compute(
                    FakeDynamicMapPosition(position.latitude, position.longitude),
                    FakeDynamicMapPosition(otherPosition.latitude, otherPosition.longitude)
                )
            } else {
                MapDistance.INVALID
            }
        }


        fun createPosition(latitude: Double, longitude: Double): Position =
            if (latitude >= -90.0 && latitude <= 90.0 && longitude >= -180.0 && longitude <= 180.0) {
                LatLonPosition(latitude, longitude)
            } else {
                InvalidPosition.INSTANCE
            }


        fun getDefaultCreationExtras(owner: ViewModelStoreOwner): CreationExtras {
            // Owners without a default factory get CreationExtras.Empty.
            if (owner is HasDefaultViewModelProviderFactory) return owner.defaultViewModelCreationExtras
            return CreationExtras.Empty
        }


        fun toAttributes(
            usage: TypeUsage,
            isForAnnotationParameter: Boolean = false,
            isRaw: Boolean = false,
            upperBoundOfTypeParameter: kotlin.reflect.jvm.internal.impl.descriptors.s0_2? = null
        ): kotlin.reflect.jvm.internal.impl.load.java.lazy.types.a_2 {
            // The visited set holds only the given bound, or is null when none is passed.
            val visited = upperBoundOfTypeParameter?.let { setOf(it) }
            return kotlin.reflect.jvm.internal.impl.load.java.lazy.types.a_2(
                usage, isRaw, isForAnnotationParameter, visited, 34
            )
        }


        fun hasNoGetter(propertyDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.h0_2): Boolean {
            return propertyDescriptor.getter == null
        }


        // closes the resource, attaching a close failure to the pending exception if there is one
        fun closeWithSuppressed(closeable: Closeable?, exception: Throwable?) {
            // A null closeable is ignored; with no pending exception, a failure from close
            // propagates to the caller.
            if (closeable == null) {
            } else if (exception == null) {
                closeable.close()
            } else {
                // With a pending exception, a failure from close is caught instead of thrown, so
                // it cannot replace the pending one and is handed to a_2.v together with it.
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    androidx.car.app.utils.a_2.v(exception, closeException)
                }
            }
        }


        fun startPulseAnimation(imageView: ImageView, delay: Int, duration: Int) {
            // Animates scale from its current value down to zero on both axes.
            val scaleDown = ObjectAnimator.ofPropertyValuesHolder(
                imageView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.0f)
            )
            // startDelay applies only before the first run, not between repeats.
            scaleDown.startDelay = delay.toLong()
            scaleDown.duration = duration.toLong()
            // INFINITE with REVERSE makes the view shrink and grow back forever until the animator
            // is cancelled; the animator is not returned.
            scaleDown.repeatCount = ObjectAnimator.INFINITE
            scaleDown.repeatMode = ObjectAnimator.REVERSE
            scaleDown.start()
        }


        fun getLifecycleScope(lifecycleOwner: LifecycleOwner): LifecycleCoroutineScope {
            return lifecycleOwner.lifecycle.coroutineScope
        }


        fun countArguments(caller: kotlin.reflect.jvm.internal.calls.b_2<*>) =
            caller.a().size


        fun blockingSubscribe(
            source: ObservableSource<out Any?>,
            onNext: Consumer<Any?>,
            onError: Consumer<Throwable>,
            onComplete: Action
        ) {
            // Null callbacks fail fast with a NullPointerException before anything subscribes.
            Objects.requireNonNull(onNext, "onNext is null")
            Objects.requireNonNull(onError, "onError is null")
            Objects.requireNonNull(onComplete, "onComplete is null")
            // LambdaObserver routes each event to the given consumers; its onSubscribe consumer
            // does nothing.
            blockingWait(source, LambdaObserver<Any?>(onNext, onError, onComplete, Functions.emptyConsumer()))
        }


        // subscribes and delivers the events to the observer on the calling thread
        fun blockingWait(source: ObservableSource<out Any?>, observer: Observer<in Any?>) {
            val queue = LinkedBlockingQueue<Any>()
            val blocking = BlockingObserver<Any?>(queue)
            // The observer receives the blocking observer as its Disposable before subscribing, so
            // disposing it from a callback ends the loop below.
            observer.onSubscribe(blocking)

            source.subscribe(blocking)

            while (!blocking.isDisposed) {
                // poll avoids blocking when an event is already queued; take then waits for the
                // next one.
                var value = queue.poll()
                if (value == null) {
                    try {
                        value = queue.take()
                    } catch (ex: InterruptedException) {
                        // An interrupt disposes the subscription and reports the
                        // InterruptedException through onError instead of rethrowing it.
                        blocking.dispose()
                        observer.onError(ex)
                        break
                    }

                }
                // Stops once disposed, on the termination marker, or when acceptFull delivered an
                // error or completion and returned true; plain values are delivered and the loop
                // continues.
                if (blocking.isDisposed || value === BlockingObserver.TERMINATED || NotificationLite.acceptFull(value, observer)) {
                    break
                }
            }
        }


        fun findById(mapPackage: MapPackage2, id: Int): MapPackage2? {
            // The package itself is checked first; otherwise each child's getChild result is tried
            // in order.
            if (mapPackage.id == id) return mapPackage
            mapPackage.children?.forEach { child ->
                child.getChild(id)?.let { return it }
            }
            return null
        }


        // falls back to the backtick-quoted column name
        fun getColumnIndexSafe(cursor: Cursor, columnName: String): Int {
            // getColumnIndex returns -1 for a missing name; the backtick-quoted retry throws
            // IllegalArgumentException if that is missing too.
            val index = cursor.getColumnIndex(columnName)
            if (index >= 0) return index
            return cursor.getColumnIndexOrThrow("`$columnName`")
        }


        /**
         * Example: offset (5, 10) with size 20 by 30 gives left 5, top 10, right 25, bottom 40.
         */
        fun createRectFromOffsetSize(offset: Offset, size: Size): androidx.compose.ui.geometry.Rect {
            val left = offset.x
            val top = offset.y
            val right = left + size.width
            val bottom = top + size.height
            return androidx.compose.ui.geometry.Rect(left, top, right, bottom)
        }


        fun connect(
            source: androidx.compose.ui.graphics.colorspace.c_2,
            destination: androidx.compose.ui.graphics.colorspace.c_2 = ColorSpaces.a.r()
        ): androidx.compose.ui.graphics.colorspace.d_2 =
            if (source === destination) {
                androidx.compose.ui.graphics.colorspace.d_2.d.a(source)
            } else if (androidx.compose.ui.graphics.colorspace.b_2.d(source.f(), androidx.compose.ui.graphics.colorspace.b_2.b())
                && androidx.compose.ui.graphics.colorspace.b_2.d(destination.f(), androidx.compose.ui.graphics.colorspace.b_2.b())
            ) {
                // This branch casts both spaces to Rgb, so it relies on the preceding check
                // holding only for Rgb instances.
                androidx.compose.ui.graphics.colorspace.d_2.b_2(source as Rgb, destination as Rgb, 0)
            } else {
                androidx.compose.ui.graphics.colorspace.d_2(source, destination, 0)
            }


        // adapts an RGB color space to another white point; other color spaces are returned unchanged
        fun adaptColorSpace(
            colorSpace: androidx.compose.ui.graphics.colorspace.c_2,
            whitePoint: androidx.compose.ui.graphics.colorspace.i_2
        ): androidx.compose.ui.graphics.colorspace.c_2 {
            val adaptation = androidx.compose.ui.graphics.colorspace.a_2.a()
            var targetCs = colorSpace
            // Only spaces passing this model check are adapted; any other space is returned as
            // given.
            if (androidx.compose.ui.graphics.colorspace.b_2.d(targetCs.f(), androidx.compose.ui.graphics.colorspace.b_2.b())) {
                val rgb = targetCs as Rgb
                // When the white points already agree within tolerance, the original space is
                // returned without building a new one.
                if (!isSameColorSpace(rgb.r(), whitePoint)) {
                    val xyz = whitePoint.c()
                    // computeChromaticMatrix writes into the arrays passed as its second and third
                    // arguments.
                    val m = computeChromaticMatrix(
                        adaptation.b(),
                        rgb.r().c(),
                        xyz
                    )
                    // The adaptation is applied after rgb.q(), and the product is used to build a
                    // new Rgb with the target white point.
                    val n = multiplyFloatArrays(m, rgb.q())
                    targetCs = Rgb(rgb, n, whitePoint)
                }
            }
            return targetCs
        }


        // copies an XML animation set into the app's own AnimationSet
        fun loadAnimationSet(context: Context, animationId: Int): Animation {
            // The animation is loaded once to obtain its children; for a set, the XML is parsed
            // again to build the custom AnimationSet from the same attributes.
            val animation = AnimationUtils.loadAnimation(context, animationId)
            if (animation is android.view.animation.AnimationSet) {
                val xmlParser: XmlResourceParser =
                    context.resources.getAnimation(animationId)
                // finally closes the parser even when the AnimationSet constructor throws.
                val animationSet = try {
                    AnimationSet(context, Xml.asAttributeSet(xmlParser))
                } finally {
                    xmlParser.close()
                }
                // The already-built children are added in their original order to the new set.
                for (childAnimation in animation.animations)
                    animationSet.addAnimation(childAnimation)
                return animationSet
            } else {
                return animation
            }
        }


        /**
         * Compares with ==, so equal but distinct objects match; a null array returns false.
         */
        fun containsItem(array: Array<Any?>?, item: Any?): Boolean =
            array?.any { it == item } ?: false


        /**
         * Same layout as packFloats: val1's bits high, val2's bits low.
         */
        fun packFloatPairW(val1: Float, val2: Float): Long {
            val v1 = val1.toBits().toLong()
            val v2 = val2.toBits().toLong()
            return (v1 shl 32) or (v2 and 0xffffffff)
        }


        /**
         * Only these fatal error types are rethrown; any other Throwable returns normally so the
         * caller can handle it.
         */
        fun rethrowFatal(exception: Throwable) {
            when (exception) {
                is VirtualMachineError -> throw exception
                is ThreadDeath -> throw exception
                is LinkageError -> throw exception
            }
        }


        fun createLazyStateHolder(
            defaultFactory: () -> Any?
        ): androidx.compose.ui.modifier.i_2<Any?> = androidx.compose.ui.modifier.i_2(defaultFactory)


        fun getGoogleAppId(application: Context, defaultAppId: String?): String? {
            Objects.requireNonNull(application, "null reference")
            var appId = defaultAppId
            // A null or empty default falls back to the package name reported by StringResources
            // for this context.
            if (TextUtils.isEmpty(appId)) {
                appId = StringResources.getResourcePackageName(application)
            }
            return StringResources.getString("google_app_id", application.resources, appId)
        }


        /**
         * NaN passes both comparisons and is returned unchanged.
         */
        fun clampFloat(value: Float, min: Float, max: Float): Float {
            if (value < min) return min
            if (value > max) return max
            return value
        }


        // compares white points with a small tolerance
        fun isSameColorSpace(
            a: androidx.compose.ui.graphics.colorspace.i_2,
            b: androidx.compose.ui.graphics.colorspace.i_2
        ): Boolean {
            // Same instance returns true at once; otherwise a() and b() must each differ by less
            // than 0.001.
            if (a === b) return true
            return abs(a.a() - b.a()) < 1e-3f && abs(a.b() - b.b()) < 1e-3f
        }


        /**
         * DEFAULT wraps output at 76 characters with newlines and a trailing newline; null input
         * gives null.
         */
        fun encodeBase64Mime(byteArray: ByteArray?): String? =
            byteArray?.let { Base64.encodeToString(it, Base64.DEFAULT) }


        /**
         * URL_SAFE uses '-' and '_' instead of '+' and '/', NO_WRAP keeps it on one line, and '='
         * padding is kept.
         */
        fun encodeBase64UrlSafe(byteArray: ByteArray?): String? =
            byteArray?.let { Base64.encodeToString(it, Base64.NO_WRAP or Base64.URL_SAFE) }


        fun appendObjectSummary(obj: Any?, output: StringBuilder) {
            if (obj == null) {
                output.append("null")
            } else {
                // Anonymous classes have an empty simple name, so the text after the last dot of
                // the full name is used, such as Foo$1.
                var t: String? = obj.javaClass.getSimpleName()
                if (t!!.isEmpty()) {
                    t = obj.javaClass.getName()
                    val dotIndex = t.lastIndexOf('.')
                    if (dotIndex > 0) {
                        t = t.substring(dotIndex + 1)
                    }
                }
                // Output looks like Foo{1b6d3586, using the identity hash in hex instead of
                // hashCode.
                output.append(t)
                    .append('{')
                    .append(Integer.toHexString(System.identityHashCode(obj)))
            }

        }


        /**
         * flag1 sets bit 0 and flag2 sets bit 1, so both true gives 3.
         */
        fun combineFlags(flag1: Boolean, flag2: Boolean): Int =
            (if (flag1) 1 else 0) or (if (flag2) 2 else 0)


        fun createCanvasGraphicsLayer(image: androidx.compose.ui.graphics.a0_2): androidx.compose.ui.graphics.q_2 {
            val layer = androidx.compose.ui.graphics.b_2()
            layer.r(Canvas(androidx.compose.ui.graphics.f_2.a(image)))
            return layer
        }


        // multiplies a 3x3 column-major matrix by a vector, writing the result into the vector
        fun multiplyMatrixInPlace(a: FloatArray, b: FloatArray): FloatArray {
            val values = b

            // The inputs are copied to locals first because each write overwrites a component that
            // later rows still read.
            val x = values[0]
            val y = values[1]
            val z = values[2]
            values[0] = a[0] * x + a[3] * y + a[6] * z
            values[1] = a[1] * x + a[4] * y + a[7] * z
            values[2] = a[2] * x + a[5] * y + a[8] * z

            return values
        }


        /**
         * Same layout as packFloats: val1's bits high, val2's bits low.
         */
        fun packFloatPairV(val1: Float, val2: Float): Long {
            val v1 = val1.toBits().toLong()
            val v2 = val2.toBits().toLong()
            return (v1 shl 32) or (v2 and 0xffffffff)
        }


        fun isPackedLong(value: Long): Boolean {
            // Tests only bits 32 to 39; packPixelsToLong(3) has a 1 there and gives false, while
            // any value below 2^32 gives true.
            val upper = (value shr 32) and 0xff
            return upper == 0L
        }


        fun getBackingField(property: kotlin.reflect.j_2<*>): Field? {
            return n_2.c(property)?.w()
        }


        fun isReadOnlyType(type: g0_2): Boolean =
            type.j().A()


        // sets the low 32 bits to the float's bits
        fun withLowFloatBits(l: Long, f: Float): Long =
            l or (f.toBits().toLong() and 0xffffffff)


        fun getJavaMethod(f: kotlin.reflect.g_2<*>): Method? {
            // Returns null when the resolved member is not a Method, such as a constructor.
            return n_2.a(f)?.l()?.member as? Method
        }


        /**
         * toInt saturates at the Int range, and NaN becomes 0.
         */
        fun ceilToInt(value: Float): Int = ceil(value).toInt()


        /**
         * 8 and 9 both give 3; 0 gives -1 and a negative value gives 31.
         */
        fun floorLog2(value: Int): Int = 31 - Integer.numberOfLeadingZeros(value)


        // reads the long as unsigned
        fun unsignedToDouble(value: Long): Double =
            (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)


        // rounds up to the next of 10, 30, 50 or 80; -1 stays -1
        fun toLevelBucket(value: Int): Int {
            // Checks run in ascending order, so 25 gives 30 and 51 or more gives 80; negatives
            // other than -1 give 10.
            if (value == -1) return -1
            if (value <= 10) return 10
            if (value <= 30) return 30
            if (value <= 50) return 50
            return 80
        }


        fun hasStyleOverrides(style: androidx.compose.ui.text.m_2): Boolean =
            style.g() != null || style.j() != null || style.l() != null


        fun failureOf(exception: Throwable): Result<Any?> = Result.failure(exception)


        /**
         * A successful result returns normally; a failed one throws its stored exception.
         */
        fun throwIfFailure(result: Result<Any?>) {
            result.exceptionOrNull()?.let { throw it }
        }


        /**
         * The message writes the range half-open: from included, until excluded.
         */
        fun randomRangeEmptyMessage(from: Any, until: Any): String =
            "Random range is empty: [$from, $until)."
    }

    /**
     * The audio and dialing members keep no state: actions do nothing and queries return fixed
     * values.
     */
    override fun start() { }

    override fun c(view: View) { }

    override fun isActive(): Boolean = false

    override fun hasFocus(): Boolean { return false }

    override fun onDialingCodeSelected(phone: String, dialingCode: DialingCode) { }

    override fun abandonFocus(listener: AudioFocusController.Listener) { }

    override fun stop() { }

    /**
     * Both volume queries report -1 for every stream.
     */
    override fun getVolume(stream: Int): Int { return -1 }

    override fun getMaxVolume(stream: Int): Int { return -1 }

    override fun release() { }

    override fun setMuted(muted: Boolean) { }

    /**
     * Focus requests do nothing and always return 0.
     */
    override fun requestFocus(listener: AudioFocusController.Listener, streamType: Int, durationHint: Int): Int { return 0 }

    override fun isMuted(): Boolean { return false }

    override fun reset() { }

    /**
     * Collapses recursion in a trace: when a run of frames repeats right after itself, up to nine
     * repeats are kept and later ones dropped, and the original array is returned when nothing is
     * dropped.
     */
    override fun trim(stack: Array<StackTraceElement>): Array<StackTraceElement> {
        // Use a simple approach to collapse duplicates that exist repeatedly in the StackTraceElement
        // list when recursive exceptions happen.
        val stackMap = HashMap<StackTraceElement, Int>()
        // out is the write index into the copy, last the read index, and sequentialCount the
        // number of back-to-back repeats seen so far.
        var out = 0
        var sequentialCount = 1
        var last = 0
        val newElementList = Array<StackTraceElement>(stack.size) { stack[it] }
        while (last < stack.size) {
            val element = stack[last]
            val position = last
            // stackMap holds the most recent position each frame was seen at, which sets the
            // candidate cycle length.
            val index = stackMap.get(element)
            var discard = false
            if (index != null) {
                // look behind for a sequence that might be duplicated
                val length = last - index
                // A cycle counts only if the whole previous block from index fits and matches the
                // frames starting here; otherwise the frame is copied normally.
                if (last + length <= stack.size) {
                    discard = true
                    for (other in 0 until length) {
                        if (stack[index + other] != stack[last + other]) {
                            discard = false
                            break
                        }
                    }
                }

                if (discard) {
                    // we can discard the previously seen ones and copy new ones.
                    var count = last - index
                    // Repeats are copied while sequentialCount is below 10, starting at 1, so nine
                    // repeats survive. Example: A B repeated 20 times keeps the first A B plus
                    // nine repeats, 20 frames out of 40.
                    if (sequentialCount < 10) {
                        System.arraycopy(stack, last, newElementList, out, count)
                        out += count
                        sequentialCount++
                    }
                    // Together with last++ below, this jumps past the whole repeated block; frames
                    // inside it are not recorded in stackMap.
                    last += count - 1
                }
            }
            if (!discard) {
                // safe to copy over
                newElementList[out++] = stack[last]
                // A frame that does not start a repeat resets the count, so later unrelated cycles
                // get their own allowance of nine.
                sequentialCount = 1
            }
            // The position stored is where this block started, so the next block of the same cycle
            // has the same length.
            stackMap.put(element, position)
            last++
        }
        // A shorter result is trimmed from the copy; otherwise the input array itself is returned.
        return if (out < stack.size) newElementList.copyOfRange(0, out) else stack
    }
}
