package br.app.appradio.common

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module: Glide's compiler generates GlideApp in this package from it.
 */
@GlideModule
class RadioGlideModule : AppGlideModule()
