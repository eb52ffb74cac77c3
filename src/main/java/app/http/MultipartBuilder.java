// Stands for okhttp3.MultipartBody.Builder (parts = the builder's part list).
package app.http;

import java.util.ArrayList;

public class MultipartBuilder {
    public final ArrayList parts = new ArrayList();
    private final okhttp3.MultipartBody.Builder real = new okhttp3.MultipartBody.Builder();

    public final MultipartBuilder setType(t5.v_2 type) {
        real.setType(type.real);
        return this;
    }

    public final MultipartBuilder addFormDataPart(String name, String value) {
        parts.add(okhttp3.MultipartBody.Part.createFormData(name, value));
        return this;
    }

    public final MultipartBody build() {
        for (Object p : parts) real.addPart((okhttp3.MultipartBody.Part) p);
        return new MultipartBody(real.build());
    }
}
