/*
 * Converts Text values to and from jabsorb JSON objects with a "value" field, adding a "javaClass"
 * hint only when class hints are on. tryUnmarshall accepts any input, then unmarshall builds a new
 * Text from "value" and records it in the serializer state against that JSON.
 */
package app.account;

import com.evsaro.common.datastore.Text;

import org.jabsorb.serializer.AbstractSerializer;
import org.jabsorb.serializer.MarshallException;
import org.jabsorb.serializer.ObjectMatch;
import org.jabsorb.serializer.SerializerState;
import org.jabsorb.serializer.UnmarshallException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Text 与 JSON {"javaClass":..., "value":...} 之间的转换；
 * Text 没有公开的无参构造方法和 setter，jabsorb 的 bean 序列化不能创建它
 */
public class TextSerializer extends AbstractSerializer {

	private static final long serialVersionUID = 1L;

	@Override
	public Class[] getSerializableClasses() {
		return new Class[] { Text.class };
	}

	@Override
	public Class[] getJSONClasses() {
		return new Class[] { JSONObject.class };
	}

	@Override
	public Object marshall(SerializerState state, Object p, Object o) throws MarshallException {
		JSONObject json = new JSONObject();
		try {
			// When class hints are off the output is only {"value": ...}.
			if (ser.getMarshallClassHints()) {
				json.put("javaClass", Text.class.getName());
			}
			json.put("value", ((Text) o).getValue());
		} catch (JSONException e) {
			// The JSONException is rethrown as a MarshallException that keeps only its message.
			throw new MarshallException(e.getMessage());
		}
		return json;
	}

	@Override
	public ObjectMatch tryUnmarshall(SerializerState state, Class clazz, Object json) throws UnmarshallException {
		// Reports OKAY for any JSON, whatever its content or target class, and stores that match
		// in the state for this input.
		state.setSerialized(json, ObjectMatch.OKAY);
		return ObjectMatch.OKAY;
	}

	@Override
	public Object unmarshall(SerializerState state, Class clazz, Object json) throws UnmarshallException {
		// Throws ClassCastException if the input is not a JSONObject.
		JSONObject jso = (JSONObject) json;
		// A JSON null or a missing "value" key both pass isNull, giving a Text holding null; other
		// values go through optString, so a number 5 becomes "5".
		Text text = new Text(jso.isNull("value") ? null : jso.optString("value"));
		state.setSerialized(json, text);
		return text;
	}

}
