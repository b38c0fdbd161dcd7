/*
 * Connects the game's main activity to the aggregation SDK by forwarding each Android lifecycle
 * callback to the PlatformSdk singleton. Most forwards run after the superclass handler;
 * onActivityResult goes only to the SDK. The constructor tags the inherited game-info object with
 * the platform type and name, and getGameInfo returns that same object. onCreate hands the SDK
 * whatever the static platformInfo holds at that moment. For the back key, the SDK gets the first
 * chance to consume the event.
 */
package com.ralsator.legend.platform;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ralsator.GamePlatformInfo;
import com.ralsator.PlatformInfo;
import com.ralsator.aggregationSdk.PlatformSdk;
import com.ralsator.legend.GameActivity;

public class PlatformActivity extends GameActivity {

	/**
	 * Runs before onCreate, so the platform fields are already filled when the superclass or SDK
	 * first reads the game info.
	 */
	public PlatformActivity() {
		mGameInfo.platform_type = GamePlatformInfo.enPlatform;
		mGameInfo.platform_type_str = GamePlatformInfo.enPlatformName;
	}
	
	@Override
	public PlatformInfo.GameInfo getGameInfo() {
		return mGameInfo;
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static platformInfo is passed as it stands here, so any assignment made after
        // onCreate is not seen by this call.
        PlatformSdk.getInstance().onActivityCreate(this, platformInfo);

    }

    @Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	PlatformSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	PlatformSdk.getInstance().onResume(this);
    }

    
    @Override
    protected void onPause() {
    	super.onPause();
    	PlatformSdk.getInstance().onPause(this);
    }
    
    @Override
    protected void onStart() {
    	super.onStart();
    	PlatformSdk.getInstance().onStart(this);
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	PlatformSdk.getInstance().onDestroy(this);
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    	PlatformSdk.getInstance().onStop(this);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		// A true result means the SDK handled the back press, so the game's own back handling
    		// is skipped. Other keys always go straight to the superclass.
    		if(PlatformSdk.getInstance().onKeyDown(keyCode, event))
    			return true;
    	}
    	return super.onKeyDown(keyCode, event);
    }
    
    private boolean doInitWeChat = false;//是否执行过微信初始化
    /**
     * Public and filled in by the constructor; getGameInfo returns this same instance rather than
     * a copy.
     */
    public PlatformInfo.GameInfo mGameInfo = new PlatformInfo.GameInfo();
    public static com.ralsator.aggregationSdk.beans.PlatformInfo platformInfo;
    
}
