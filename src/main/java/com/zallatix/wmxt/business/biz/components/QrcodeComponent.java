/*
 * Dagger component injecting QrcodeFragment; QrcodeModule and the NetComponent dependency's
 * ApiService supply its bindings.
 */
package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.QrcodeModule;
import com.zallatix.wmxt.ui.fragment.QrcodeFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = QrcodeModule.class)
public interface QrcodeComponent {

    void inject(QrcodeFragment qrcodeFragment);
}
