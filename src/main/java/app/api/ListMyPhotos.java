/*
 * Task that fetches one page from the my-photos endpoint and maps the reply to a PhotosResponse
 * holding a total count and the parsed photos. l requests the URL built from page and limit. On a
 * success flag it reads data.photos through ApiMapper.parsePhoto and reads data.pagination.total;
 * other outcomes give a failed response with an error text. b and i copy the task onto a new
 * continuation and run its l.
 */
package app.api;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取我的照片列表
 */
public final class ListMyPhotos extends y4.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int limit;
    public final int page;

    public ListMyPhotos(int i, int i2, w4.e_2 continuation) {
        super(continuation);
        // The constructor takes page before limit, matching the query order.
        this.page = i;
        this.limit = i2;
    }

    @Override
    public final w4.e_2 b(Object obj, w4.e_2 continuation) {
        return new ListMyPhotos(this.page, this.limit, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return
            ((ListMyPhotos) b((l5.w_2) obj, (w4.e_2) obj2))
                .l(s4.k_2.a);
    }

    @Override
    public final Object l(Object $result) {
        h4.a_2.b0($result);
        try {
            ListMyPhotos listMyPhotos = this;
            t5.c0_2 requestBuilder = new t5.c0_2();
            requestBuilder.i("https://www.service-host.example/api/photos/my-photos?page=" + listMyPhotos.page + "&limit=" + listMyPhotos.limit);
            requestBuilder.e();
            j.w_2 okHttpRequest = requestBuilder.b();
            t5.f0_2 response = ApiMapper.getPrimaryValue().a(okHttpRequest).f();
            p2.o_2 responseBody = response.k;
            if (responseBody != null) {
                String string = responseBody.k();
                if (string != null) {
                    JSONObject jSONObject = new JSONObject(string);
                    if (!jSONObject.optBoolean("success", false)) {
                        String optString = jSONObject.optString("error");
                        h4.a_2.p(optString);
                        // An empty error string becomes null here, unlike in ListClientReports,
                        // which passes it through.
                        if (optString.length() <= 0) {
                            optString = null;
                        }
                        return new PhotosResponse(false, null, optString, 2);
                    }
                    JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("data");
                    // A missing data object or photos array leads to the shared empty list; an
                    // empty but present array leads to a new empty ArrayList.
                    JSONArray jSONArrayOptJSONArray = jSONObjectOptJSONObject != null ? jSONObjectOptJSONObject.optJSONArray("photos") : null;
                    List photos;
                    if (jSONArrayOptJSONArray != null) {
                        IntRange intRangeUntil = RangesKt.until(0, jSONArrayOptJSONArray.length());
                        ArrayList photoList = new ArrayList<>();
                        photos = photoList;
                        IntIterator it = intRangeUntil.iterator();
                        while (it.hasNext()) {
                            // Null results from parsePhoto are dropped, so photos can be shorter
                            // than the array.
                            Photo2 photo = ApiMapper.parsePhoto(jSONArrayOptJSONArray.optJSONObject(it.nextInt()));
                            if (photo != null) {
                                photoList.add(photo);
                            }
                        }
                    } else {
                        photos = kotlin.collections.EmptyList.INSTANCE;
                    }
                    JSONObject pagination;
                    // total comes from data.pagination.total and defaults to 0 when data,
                    // pagination or total is missing. It is independent of the photo list size;
                    // for example, three photos with no pagination give total 0.
                    return new PhotosResponse(
                        true, new PhotosData((jSONObjectOptJSONObject == null || (pagination = jSONObjectOptJSONObject.optJSONObject("pagination")) == null) ? 0 : pagination.optInt("total", 0), photos), null, 4);
                }
            }
            return new PhotosResponse(false, null, "响应为空", 2);
        }
        catch (Exception exception) {
            o3.f_2 logger = p6.a_2.a;
            Object[] array = new Object[0];
            logger.getClass();
            o3.f_2.f(array);
            // Any exception in the try, including malformed JSON, lands here.
            return new PhotosResponse(false, null, exception.getMessage() != null ? exception.getMessage() : "网络请求失败", 2);
        }

    }
}
