// Stand-in for the cocos2d-x engine's handler, which is not here: a plain Handler.
package org.cocos2dx.lib;

import android.os.Handler;

/**
 * This stub handles no messages, unlike the cocos2d-x handler, which shows dialogs for the engine.
 */
public class Cocos2dxHandler extends Handler {
}
