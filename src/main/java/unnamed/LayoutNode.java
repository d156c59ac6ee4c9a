/*
 * Holds a copy of a BaseLayout's fields plus tree, order, visibility and geometry fields, and
 * exports only its position and size as JSON.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LayoutNode extends BaseLayout {
    public List<LayoutNode> children = new ArrayList();
    public int depth;
    public int order;
    public boolean visible;
    public int[] position;
    public int[] padding;
    public int width;
    public int height;
    public int priority;


    public LayoutNode(BaseLayout baseLayout) {
        super(baseLayout.id,
                baseLayout.parentId,
                baseLayout.name,
                baseLayout.type,
                baseLayout.style,
                baseLayout.label,
                baseLayout.tag,
                baseLayout.data,
                baseLayout.extra);
        this.id = baseLayout.id;
        this.parentId = baseLayout.parentId;
        this.data = baseLayout.data;
        this.tag = baseLayout.tag;
    }

    public JSONObject toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            // x and y are written only when position has at least two elements. width and height
            // are always written, and they are 0 if never set.
            if (position != null && position.length > 1) {
                jsonObject.put("x", position[0]);
                jsonObject.put("y", position[1]);
            }
            jsonObject.put("width", width);
            jsonObject.put("height", height);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
