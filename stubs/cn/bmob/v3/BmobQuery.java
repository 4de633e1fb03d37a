/*
 * Replacement for the Bmob SDK's query, over a local backend: each table is a JSON array of rows
 * in <bmob.data.dir>/<Table>.json (system property bmob.data.dir, default stubs/data), and the
 * table is named after the listener's row type. A value naming a file of that folder ("files/...")
 * is answered as the file's URL, as the backend answers its stored files. Rows are ordered by order() ("-" for descending),
 * then skip and limit apply (10 when no limit is set). The answer comes on the main thread after
 * findObjects returns.
 */
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.listener.FindListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class BmobQuery<T> {

    private int skip = 0;
    private int limit = 10;
    private String order;

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void order(String order) {
        this.order = order;
    }

    public <R> void findObjects(Context context, final FindListener<R> listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            Class<?> type = (Class<?>) ((ParameterizedType) listener.getClass().getGenericSuperclass())
                    .getActualTypeArguments()[0];
            File dir = new File(System.getProperty("bmob.data.dir", "stubs/data"));
            File table = new File(dir, type.getSimpleName() + ".json");
            JSONArray array = new JSONArray(new String(Files.readAllBytes(table.toPath()), StandardCharsets.UTF_8));
            List<JSONObject> rows = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                rows.add(array.getJSONObject(i));
            }
            if (order != null) {
                final String column = order.replaceFirst("^-", "");
                Comparator<JSONObject> comparator = Comparator.comparing(row -> row.optString(column));
                rows.sort(order.startsWith("-") ? comparator.reversed() : comparator);
            }
            final List<R> result = new ArrayList<>();
            for (JSONObject row : rows.subList(Math.min(skip, rows.size()), Math.min(skip + limit, rows.size()))) {
                result.add(fill(type, row, dir));
            }
            handler.post(() -> listener.onSuccess(result));
        } catch (Exception e) {
            handler.post(() -> listener.onError(9015, String.valueOf(e)));
        }
    }

    @SuppressWarnings("unchecked")
    private static <R> R fill(Class<?> type, JSONObject row, File dir) throws Exception {
        Object object = type.getDeclaredConstructor().newInstance();
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && field.getType() == String.class
                        && row.has(field.getName()) && !row.isNull(field.getName())) {
                    String value = row.getString(field.getName());
                    field.setAccessible(true);
                    field.set(object, value.startsWith("files/") ? new File(dir, value).toURI().toString() : value);
                }
            }
        }
        return (R) object;
    }
}
