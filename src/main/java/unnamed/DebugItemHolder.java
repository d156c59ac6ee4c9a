/*
 * Generic base typed by a debug item setting; declares no members.
 */
package unnamed;

import com.cyridor.yun.debugtools.model.IDebugModelItemSetting;

public abstract class DebugItemHolder<T extends IDebugModelItemSetting> {}
