/*
 * Runs one of several unrelated zero-argument jobs: the constructor's taskIndex picks a branch,
 * and the untyped task is cast to the type that branch expects, so a mismatched pair fails with
 * ClassCastException. invoke returns values directly for the builder-like cases, hands most
 * indexes from 4 to 11 to perform (which returns Unit) and 14 and above to computeList. The
 * largest branch decodes an image stream into a drawable, sampling and scaling it toward a
 * requested size and applying EXIF orientation. Another builds file-system roots from a class
 * loader's resources, parsing the zip end record and central directory of each jar. Nothing is
 * stored between calls beyond the two constructor values.
 */
package androidx.lifecycle

import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import buffered.PeekSource
import buffered.ZipArchiveFileSystem
import cache.MemoryCacheBuilder
import clientdetail.ClientDetailCallback
import clientdetail.ClientDetailTask
import clientdetail.ClientNoteFragment
import clientdetail.ClientPageFragment
import cn.norbevia.mxjpad.MainActivity
import cn.norbevia.mxjpad.MxjPadApplication
import cn.norbevia.mxjpad.feature.client.ClientDetailActivity
import common.DatabaseRef
import connection.ServerConnection
import decode.BitmapDecoder
import decode.BitmapPaint
import decode.CatchingSource
import decode.DecodedImage
import decode.ExifInfo
import decode.ExifStream
import decode.ExifSupport
import decode.ResourceInfo
import exif.ExifReader
import forms.FormFragment
import home.MainTabFragment
import initializer.Initializer
import io.noties.markwon.Markwon
import ioutil.IoUtils
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import messages.MessageUtils
import pages.SubPageFragment
import paths.PathUtils
import pixels.Dimensions
import records.RecordsFragment
import records.RecordsTask
import resources.ClassLoaderFileSystem
import resources.ZipEntryInfo
import sizing.ImageSize
import sqlite.DatabaseOpenHelper
import sqlite.SupportOpenHelper
import support.ModelProvider
import support.ZipEndRecord

/**
 * Shared no-argument function; [taskIndex] selects which job runs on [task].
 */
public class v0_2(val taskIndex: Int, val task: Any?) : Lambda<Any?>(0), () -> Any? {

    /**
     * Any index without its own branch here, including negative ones and anything above 15,
     * reaches computeList and then its class-loader case.
     */
    override fun invoke(): Any? {
        return when (taskIndex) {
            0 -> ModelProvider(task as i1_2, t0_2()).get(x0_2::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM")
            1 -> (task as Initializer).create()
            2 -> {
                val config = task as SupportOpenHelper
                val roomOpenHelper: SQLiteOpenHelper
                val name = config.name
                // The no-backup directory is used only when a name is given; a null name, or a
                // name without that flag, is passed through unchanged.
                if (name != null && config.useNoBackupDirectory) {
                    val file = File(config.context.noBackupFilesDir, name)
                    roomOpenHelper = DatabaseOpenHelper(config.context, file.absolutePath, DatabaseRef(25, null), config.callback, config.allowDataLossOnRecovery)
                } else roomOpenHelper = DatabaseOpenHelper(config.context, config.name, DatabaseRef(25, null), config.callback, config.allowDataLossOnRecovery)
                // Write-ahead logging is applied after construction, so it takes effect on
                // whichever helper was built.
                roomOpenHelper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                roomOpenHelper
            }
            3 -> {
                val builder = MemoryCacheBuilder(task as MxjPadApplication)
                // The limit is given as a fraction, so 0.25 means a quarter.
                builder.maxSizePercent = 0.25
                builder.build()
            }
            4 -> perform()
            5 -> perform()
            6 -> perform()
            7 -> Markwon.create((task as ClientNoteFragment).requireContext())
            8 -> perform()
            9 -> perform()
            10 -> perform()
            11 -> perform()
            12 -> {
                // Each part falls back to "unknown" when blank, so a blank Build.MODEL still gives
                // a well-formed "(unknown; Android ...)" segment.
                val nullIfBlank = "1.23".takeIf(String::isNotBlank) ?: "unknown"
                val nullIfBlank2 = Build.MODEL.takeIf(String::isNotBlank) ?: "unknown"
                val nullIfBlank3 = Build.VERSION.RELEASE.takeIf(String::isNotBlank) ?: "unknown"
                "MXJAndroidPad/$nullIfBlank ($nullIfBlank2; Android $nullIfBlank3)"
            }
            13 -> {
                val decoder = task as BitmapDecoder
                val options = BitmapFactory.Options()
                val imageSource = decoder.source
                // safeSource exposes any exception raised by the underlying source. It is checked
                // after each read pass, so an I/O error is rethrown rather than showing up as
                // missing bounds or a null bitmap.
                val safeSource = CatchingSource(imageSource.source())
                val bufferedSource = IoUtils.buffer(safeSource)
                // Read only the header first to learn the image size and MIME type.
                options.inJustDecodeBounds = true
                // With inJustDecodeBounds set, BitmapFactory fills only outWidth, outHeight,
                // outMimeType and outConfig and returns no bitmap. This pass and the EXIF pass
                // read through a PeekSource over bufferedSource, while the full decode below reads
                // bufferedSource itself.
                BitmapFactory.decodeStream(IoUtils.buffer(PeekSource(bufferedSource)).inputStream(), null, options)
                safeSource.exception?.let { throw it }
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType
                // Ordinal 0 ignores EXIF, 1 reads it only for MIME types listed in
                // ExifSupport.mimeTypes, 2 always reads it, and any other ordinal throws.
                val policy = decoder.exifOrientationPolicy.ordinal
                val exifInfo: ExifInfo = when {
                    policy == 0 -> ExifInfo.NONE
                    policy != 1 && policy != 2 -> throw NoWhenBranchMatchedException()
                    policy == 1 && (outMimeType == null || !ExifSupport.mimeTypes.contains(outMimeType)) -> ExifInfo.NONE
                    else -> {
                        val exif = ExifReader(ExifStream(IoUtils.buffer(PeekSource(bufferedSource)).inputStream()))
                        val flipAttribute = exif.findAttribute("Orientation")
                        // A missing Orientation tag or a value that fails to parse counts as 1,
                        // which gives no flip and no rotation.
                        val flipOrientation = if (flipAttribute != null) {
                            try {
                                flipAttribute.getIntValue(exif.byteOrder)
                            } catch (e: NumberFormatException) {
                                1
                            }
                        } else {
                            1
                        }
                        // EXIF orientations 2, 4, 5 and 7 are the mirrored ones; for example 7
                        // sets isFlipped and, below, maps to 90 degrees.
                        val isFlipped = flipOrientation == 2 || flipOrientation == 7 || flipOrientation == 4 || flipOrientation == 5
                        val rotationAttribute = exif.findAttribute("Orientation")
                        val rotationOrientation = if (rotationAttribute != null) {
                            try {
                                rotationAttribute.getIntValue(exif.byteOrder)
                            } catch (e: NumberFormatException) {
                                1
                            }
                        } else {
                            1
                        }
                        // Degrees are clockwise EXIF rotations: 3 or 4 give 180, 5 or 8 give 270,
                        // 6 or 7 give 90, and 1, 2 or an unknown value give 0.
                        val degrees = when (rotationOrientation) {
                            3, 4 -> 180
                            5, 8 -> 270
                            6, 7 -> 90
                            else -> 0
                        }
                        ExifInfo(degrees, isFlipped)
                    }
                }
                safeSource.exception?.let { throw it }
                options.inMutable = false
                val decodeOptions = decoder.options
                val colorSpace = decodeOptions.colorSpace
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = decodeOptions.premultipliedAlpha
                val rotationDegrees = exifInfo.rotationDegrees
                var config = decodeOptions.config
                val isFlipped = exifInfo.isFlipped
                // Rotating or flipping needs a software bitmap.
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 has no alpha channel, so it is chosen only for JPEG, and only when the
                // config ended up as ARGB_8888, including one forced just above for rotation.
                if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // A source whose header reports RGBA_F16 keeps that precision, unless a hardware
                // bitmap was requested.
                options.inPreferredConfig =
                    if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config
                val metadata = imageSource.metadata()
                val context = decodeOptions.context
                val size = decodeOptions.size
                // For a resource at its original size, BitmapFactory scales from the resource
                // density to the screen density, e.g. inDensity 160 with inTargetDensity 480
                // triples each side.
                if (metadata is ResourceInfo && size == ImageSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (options.outWidth > 0 && options.outHeight > 0) {
                    // For 90 and 270 degrees the source sides are swapped, so the target is
                    // compared with the upright image.
                    val rotated = rotationDegrees == 90 || rotationDegrees == 270
                    val srcWidth = if (rotated) options.outHeight else options.outWidth
                    val srcHeight = if (rotated) options.outWidth else options.outHeight
                    val scale = decodeOptions.scale
                    val dstWidth = if (size == ImageSize.ORIGINAL) srcWidth else Dimensions.toPx(size.width, scale)
                    val dstHeight = if (size == ImageSize.ORIGINAL) srcHeight else Dimensions.toPx(size.height, scale)
                    // highestOneBit keeps the sample size a power of two. Example: source
                    // 4000x3000 and target 1000x1000 give 4 and highestOneBit(3) = 2; ordinal 0
                    // takes 2 and ordinal 1 takes 4. A target larger than the source divides to 0,
                    // and the clamp below raises it to 1.
                    val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                    var sampleSize = when (scale.ordinal) {
                        0 -> Math.min(widthRatio, heightRatio)
                        1 -> Math.max(widthRatio, heightRatio)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sampled = sampleSize.toDouble()
                    // Continuing the example with sample size 2: widthScale is 1000/2000 = 0.5 and
                    // heightScale is 1000/1500 ≈ 0.667. Ordinal 0 takes 0.667, giving about
                    // 1333x1000, which covers the box; ordinal 1 with sample 4 gets 1.0 and 1.333,
                    // takes 1.0, and gives 1000x750, which fits inside it.
                    val widthScale = dstWidth / (srcWidth / sampled)
                    val heightScale = dstHeight / (srcHeight / sampled)
                    var scaleFactor = when (scale.ordinal) {
                        0 -> Math.max(widthScale, heightScale)
                        1 -> Math.min(widthScale, heightScale)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // With allowInexactSize the image is never enlarged; only downscaling remains.
                    if (decodeOptions.allowInexactSize && scaleFactor > 1.0) {
                        scaleFactor = 1.0
                    }
                    options.inScaled = scaleFactor != 1.0
                    if (options.inScaled) {
                        // Express the remaining scale as a density ratio.
                        if (scaleFactor > 1.0) {
                            // BitmapFactory scales by inTargetDensity / inDensity, and pairing the
                            // factor with Int.MAX_VALUE keeps that ratio precise in integers. For
                            // example, 0.5 gives a target of about half of Int.MAX_VALUE; 2.0
                            // gives a density of about half of Int.MAX_VALUE.
                            options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                        }
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }
                // use closes bufferedSource after the full decode; BitmapFactory returns null
                // rather than throwing when the data is not a decodable image.
                val decoded = bufferedSource.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
                safeSource.exception?.let { throw it }
                var bitmap = checkNotNull(decoded) {
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                }
                // Setting the bitmap to the screen density makes the BitmapDrawable's intrinsic
                // size equal its pixel size.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (isFlipped || rotationDegrees > 0) {
                    // The flip and the rotation both pivot on the centre, which can move the
                    // content off the origin. Example: 100x50 rotated 90 degrees lands at x
                    // 25..75, y -25..75, so mapRect finds that box and a translate by (-25, 25)
                    // moves it to 0..50 by 0..100.
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    if (rect.left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-rect.left, -rect.top)
                    }
                    // The target swaps width and height for quarter turns so that it matches the
                    // mapped bounds.
                    val transformed = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, BitmapPaint.paint)
                    // The source bitmap is recycled once drawn; only the transformed copy is
                    // returned.
                    bitmap.recycle()
                    bitmap = transformed
                }
                // The flag is true whenever sampling or density scaling changed the pixel size
                // from the source's.
                DecodedImage(BitmapDrawable(context.resources, bitmap), options.inSampleSize > 1 || options.inScaled)
            }
            14 -> computeList()
            15 -> computeList()
            else -> computeList()
        }
    }

    /**
     * Index 14 returns task unchanged, 15 returns a connection's peer certificates, and every
     * other index builds (file system, root path) pairs from a class loader.
     */
    fun computeList(): List<*> {
        return when (taskIndex) {
            14 -> task as List<*>
            15 -> {
                // !! throws when the connection has no handshake, and each certificate is cast, so
                // one that is not X.509 fails with ClassCastException.
                val handshake = (task as ServerConnection).handshake!!
                handshake.peerCertificates().map { it as X509Certificate }
            }
            else -> {
                val fileSystem = task as ClassLoaderFileSystem
                val classLoader = fileSystem.classLoader
                val systemFileSystem = fileSystem.systemFileSystem
                // Resources found under the empty name are classpath roots; only file: URLs are
                // kept, each paired with the system file system at that directory.
                val fileRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                    if (url.protocol == "file") systemFileSystem to PathUtils.toPath(File(url.toURI())) else null
                }
                // Jars are found through their manifests. For
                // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF", dropping the first 4 characters up to
                // the last "!" leaves "file:/a/b.jar", which becomes the zip path.
                val jarRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                    val urlString = url.toString()
                    if (!urlString.startsWith("jar:file:")) return@mapNotNull null
                    val bangIndex = urlString.lastIndexOf("!")
                    if (bangIndex == -1) return@mapNotNull null
                    val zipPath = PathUtils.toPath(File(URI.create(urlString.substring(4, bangIndex))))
                    val zipFileSystem = systemFileSystem.openReadOnly(zipPath).use { fileHandle ->
                        // Scan backwards for the end of central directory record.
                        var scanOffset = fileHandle.size() - 22
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=" + fileHandle.size())
                        }
                        val stopOffset = Math.max(scanOffset - 65536L, 0L)
                        lateinit var record: ZipEndRecord
                        while (true) {
                            val source = IoUtils.buffer(fileHandle.source(scanOffset))
                            try {
                                // Shorts are masked to unsigned values and the offset to an
                                // unsigned 32-bit value, so 0xFFFF reads as 65535 rather than -1.
                                // Multi-disk archives are rejected, and the skipped 4 bytes are
                                // the central directory size.
                                if (source.readIntLe() == 101010256) {
                                    val diskNumber = source.readShortLe().toInt() and 0xffff
                                    val diskWithCentralDirectory = source.readShortLe().toInt() and 0xffff
                                    val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                    val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                    if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    source.skip(4L)
                                    val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                    val commentByteCount = source.readShortLe().toInt() and 0xffff
                                    record = ZipEndRecord(commentByteCount, entryCount, centralDirectoryOffset)
                                    source.readUtf8(commentByteCount.toLong())
                                    break
                                }
                            } finally {
                                // Each probe opens a new source at scanOffset and closes it before
                                // stepping back.
                                source.close()
                            }
                            scanOffset -= 1L
                            if (scanOffset < stopOffset) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        }
                        // A zip64 locator, if present, sits just before the end record.
                        val zip64LocatorOffset = scanOffset - 20
                        if (zip64LocatorOffset > 0L) {
                            IoUtils.buffer(fileHandle.source(zip64LocatorOffset)).use { locatorSource ->
                                if (locatorSource.readIntLe() == 117853008) {
                                    val diskWithCentralDirectory = locatorSource.readIntLe()
                                    val zip64RecordOffset = locatorSource.readLongLe()
                                    if (locatorSource.readIntLe() != 1 || diskWithCentralDirectory != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    IoUtils.buffer(fileHandle.source(zip64RecordOffset)).use { recordSource ->
                                        val signature = recordSource.readIntLe()
                                        if (signature != 101075792) {
                                            throw IOException(
                                                "bad zip: expected " + IoUtils.hex(101075792) + " but was " + IoUtils.hex(signature)
                                            )
                                        }
                                        recordSource.skip(12L)
                                        val diskNumber = recordSource.readIntLe()
                                        val diskWithCentralDirectoryStart = recordSource.readIntLe()
                                        val entryCount = recordSource.readLongLe()
                                        if (entryCount != recordSource.readLongLe() || diskNumber != 0 || diskWithCentralDirectoryStart != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        recordSource.skip(8L)
                                        val centralDirectoryOffset = recordSource.readLongLe()
                                        record = ZipEndRecord(record.commentByteCount, entryCount, centralDirectoryOffset)
                                    }
                                }
                            }
                        }
                        // Central-directory entries are read one after another, exactly
                        // record.entryCount times. Any entry whose local header offset is at or
                        // past the directory rejects the whole file, and PathUtils.keepPath
                        // decides which entries enter the index.
                        val entries = ArrayList<ZipEntryInfo>()
                        IoUtils.buffer(fileHandle.source(record.centralDirectoryOffset)).use { directorySource ->
                            var index = 0L
                            while (index < record.entryCount) {
                                val entry = IoUtils.readZipEntry(directorySource)
                                if (entry.offset >= record.centralDirectoryOffset) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                if (PathUtils.keepPath(entry.canonicalPath)) {
                                    entries.add(entry)
                                }
                                index += 1L
                            }
                        }
                        ZipArchiveFileSystem(zipPath, systemFileSystem, IoUtils.buildZipIndex(entries))
                    }
                    // Every jar is rooted at ClassLoaderFileSystem.ROOT, and in the result the jar
                    // pairs come before the directory pairs.
                    zipFileSystem to ClassLoaderFileSystem.ROOT
                }
                jarRoots + fileRoots
            }
        }
    }

    /**
     * Runs UI side effects and returns nothing; index 11, and any other index that reaches else,
     * treats task as a RecordsFragment.
     */
    fun perform() {
        when (taskIndex) {
            4 -> {
                // as? turns a missing or different host activity into a no-op instead of a crash.
                val activity = (task as MainTabFragment).activity as? MainActivity
                activity?.selectTab(0)
            }
            5 -> (task as SubPageFragment).parentFragmentManager.popBackStack()
            6 -> MessageUtils.show(task as String)
            8 -> {
                val activity = task as ClientDetailActivity
                val viewModel = activity.viewModel
                val clientId = activity.clientId
                val callback = ClientDetailCallback(activity, 0)
                // The work runs in the view model's scope, so it is cancelled when the view model
                // is cleared rather than when the activity is recreated.
                viewModel.viewModelScope.launch(block = ClientDetailTask(clientId, callback, null))
            }
            9 -> (task as ClientPageFragment).parentFragmentManager.popBackStack()
            10 -> (task as FormFragment).parentFragmentManager.popBackStack()
            else -> {
                val fragment = task as RecordsFragment
                // viewLifecycleOwner throws if the fragment has no view at this point; the
                // coroutine is cancelled when the view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch(block = RecordsTask(fragment, null))
            }
        }
    }
}
