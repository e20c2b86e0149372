/*
 * Gson factory that wraps each type's normal adapter in a DtoTypeAdapter that unwraps a top-level
 * "data" member, leaving VoidDto unwrapped.
 */
package taxi.tap30.api.gson;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import taxi.tap30.api.VoidDto;

import com.google.gson.TypeAdapterFactory;

@Deprecated
public class DtoAdapterFactory implements TypeAdapterFactory {
    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        if (type.getRawType().equals(VoidDto.class)) {
            // getDelegateAdapter skips this factory, so the result is the adapter Gson would
            // otherwise pick and creation does not recurse.
            return gson.getDelegateAdapter(this, type);
        }
        return new DtoTypeAdapter("data", gson.getDelegateAdapter(this, type));
    }
}
