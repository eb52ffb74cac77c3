/*
 * Downloads a file from a URL into the app cache as a coroutine block and reports whole-number
 * percentages to an optional callback. invokeSuspend builds a request and executes it on the
 * shared lazily built client. It then streams the body to disk in 8192-byte chunks, reports 100
 * and returns the File. It returns null on a non-success status, a missing body or stream, or any
 * Exception, which is logged with an empty argument list.
 */
package app.update;

import android.content.Context;

import kotlin.io.CloseableKt;

import continuation.ContinuationHandle;

import coroutineScope.TaskScope;

import coroutines.SuspendBlock;

import functions.BinaryFunction;
import functions.UnaryFunction;

import responses.ResponseBody;

import http.HttpResponse;
import http.RequestBuilder;
import httpclient.StreamedResponseBody;
import network.ApiService;

import http.HttpRequest;

import ktcore.UnitValue;

import kotlin.ResultKt;
import kotlin.ranges.RangesKt;

import logging.AppLogger;

import logs.LogHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class ApkDownloader extends SuspendBlock implements BinaryFunction {
    public final Context $context;
    public final UnaryFunction $onProgress;
    public final String $url;

    public ApkDownloader(Context context, String str, ContinuationHandle continuation, UnaryFunction function1) {
        super(continuation);
        this.$url = str;
        this.$context = context;
        this.$onProgress = function1;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new ApkDownloader(this.$context, this.$url, continuation, this.$onProgress);
    }

    @Override
    public final Object apply2(Object coroutineScope, Object continuation) {
        return ((ApkDownloader) create((TaskScope) coroutineScope, (ContinuationHandle) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        long contentLength;
        // Rethrows if the block is resumed with a failure result, before any network work starts.
        ResultKt.throwOnFailure(obj);
        try {
            RequestBuilder builder = new RequestBuilder();
            builder.url(this.$url);
            HttpRequest p = builder.build();
            HttpResponse response = ((ApiService) AppScopes.clientLazy.getValue()).newCall(p).execute();
            ResponseBody body = response.body;

            // An unsuccessful status returns null before the cache directory or file is touched.
            if (!response.isSuccessful()) {
                return null;
            }

            // A length of -1 marks an unknown size, and the contentLength > 0 check then
            // suppresses intermediate progress.
            if (body != null) {
                contentLength = ((StreamedResponseBody) body).contentLength;
            } else {
                contentLength = -1L;
            }
            // The file name is fixed, and FileOutputStream truncates by default, so each download
            // replaces the previous file. The mkdirs result is ignored because the folder may
            // already exist.
            File file2 = new File(this.$context.getCacheDir(), "update");
            file2.mkdirs();
            File file3 = new File(file2, "appvendorpad_update.apk");

            UnaryFunction function1 = this.$onProgress;
            UnitValue copied = null;
            if (body != null) {
                InputStream createInputStream = ((StreamedResponseBody) body).source.inputStream();
                if (createInputStream != null) {
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file3);
                        try {
                            byte[] bArr = new byte[8192];
                            long j = 0;
                            while (true) {
                                int read = createInputStream.read(bArr);
                                if (read == -1) {
                                    break;
                                }
                                fileOutputStream.write(bArr, 0, read);
                                j += read;
                                // progress stays below 100 until the copy has finished
                                if (contentLength > 0) {
                                    if (function1 != null) {
                                        // The long count is multiplied by 100 before dividing, so
                                        // partial progress is not truncated to 0, e.g.
                                        // 4096000*100/8192000 = 50.
                                        function1.apply(RangesKt.coerceAtMost((int) ((j * 100) / contentLength), 99));
                                    }
                                }
                            }
                            fileOutputStream.flush();
                        } catch (Throwable th) {
                            // Rethrowing inside a nested try lets closeFinally close the output
                            // stream with the original error attached, and then the error
                            // propagates.
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                CloseableKt.closeFinally(fileOutputStream, th);
                                throw th2;
                            }
                        }
                        // On the normal path, the output stream is closed after the flush.
                        CloseableKt.closeFinally(fileOutputStream, null);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(createInputStream, th);
                            throw th2;
                        }
                    }
                    CloseableKt.closeFinally(createInputStream, null);
                    // This marks a completed copy. It stays null when the body or its input stream
                    // is missing, and the method then returns null.
                    copied = UnitValue.INSTANCE;
                }
            }
            if (copied == null) {
                return null;
            }

            // The final 100 is reported only after both streams have been closed.
            if (function1 != null) {
                function1.apply(100);
            }

            return file3;
        } catch (Exception exc) {
            LogHolder.logger.getClass();
            AppLogger.log(new Object[0]);
            return null;
        }
    }
}
