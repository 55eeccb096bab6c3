/*
 * Turns an OkHttp response into a BaseResponse or ListResponse object. convert reads the concrete
 * type argument from the subclass's generic superclass and caches it in resolvedType. It then
 * passes that type to parseBody, which streams the body through JsonConvert, closes the response,
 * logs the result as JSON and hands code and message to checkResult. checkResult returns the
 * parsed object only for successCode; any other code shows a toast and throws HomePlusException,
 * so callers receive either a successful object, null, or an exception.
 */
package com.evlenor.bigplus.utils;

import com.evlenor.bigpluslib.http.basebean.BaseResponse;
import com.evlenor.bigpluslib.http.basebean.ListResponse;
import com.evlenor.bigpluslib.json.JsonConvert;
import com.evlenor.bigpluslib.network.http.convert.Converter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class BaseResponseConverter<T> implements Converter<T> {

    private final String successCode = "0001";
    private final String authErrorCode = "0002";
    private final String paramErrorCode = "0003";
    private final String serverErrorCode = "0005";
    private Type resolvedType;

    private T parseBody(Response rawResponse, ParameterizedType type)  {
        // A null type or a missing body yields null and nothing is parsed.
        if (type == null) {
            return null;
        }
        ResponseBody body = rawResponse.body();
        if (body == null) {
            return null;
        }
        JsonReader jsonReader = new JsonReader(body.charStream());
        Type rawType = type.getRawType();
        // The raw type picks the wrapper class to parse into; the full parameterized type is
        // passed so JsonConvert can also fill the generic payload.
        if (rawType == BaseResponse.class) {
            BaseResponse data = (BaseResponse) JsonConvert.fromJson(jsonReader, type);
            // The response is closed right after parsing and before checkResult, which may throw.
            rawResponse.close();
            LogUtils.json(" ---> 响应结果 <---LogInterceptor", JsonConvert.toJson(data));
            return checkResult(data.code, data.message, (T) data);
        } else if (rawType == ListResponse.class) {
            ListResponse data = (ListResponse) JsonConvert.fromJson(jsonReader, type);
            rawResponse.close();
            LogUtils.json(" ---> 响应结果 <---LogInterceptor", JsonConvert.toJson(data));
            return checkResult(data.code, data.message, (T) data);
        } else {
            // Any other raw type returns null without reading the body.
            return null;
        }
    }

    private T checkResult(String code, String message, T data)  {
        // switch on the constant successCode works because the final field is initialized with a
        // literal and counts as a compile-time constant.
        switch (code) {
            case successCode:
                return data;
            default:
                // Messages containing either substring suppress the toast, but the exception is
                // still thrown.
                if (!message.contains("栏目") && !message.contains("不存在")) {
                    ToastUtils.showShort(message);
                }
                throw new HomePlusException(code,message);
        }
    }

    @Override
    public T convert(Response response) throws Throwable {
        if (resolvedType == null) {
            // The superclass is parameterized only when an instance is created as a subclass with
            // a concrete argument, e.g. new BaseResponseConverter<BaseResponse<Foo>>(){}; a plain
            // new BaseResponseConverter<...>() reaches the throw below.
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                resolvedType = ((ParameterizedType) type).getActualTypeArguments()[0];
            } else {
                throw new HomePlusException("0010","没有填写泛型参数");
            }
        }

        // The argument must itself be generic, e.g. BaseResponse<Foo>; a bare class such as
        // BaseResponse is rejected here.
        if (resolvedType instanceof ParameterizedType) {
            return parseBody(response, (ParameterizedType) resolvedType);
        } else {
            throw new HomePlusException("0010","泛型不是BaseResponse<JavaBean>形式");
        }
    }
}
