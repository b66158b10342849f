/*
 * Opens the picture-selector gallery with a fixed set of options and hands the chosen media back
 * as PictureBean lists. A caller picks one of the three companion functions, which builds an
 * instance whose init block configures and launches the picker at once. When the picker returns,
 * mediaToPicture converts each LocalMedia and the result goes to the caller's ResultDataCallBack.
 * The instance itself is never returned.
 */
package com.shop.picture.utils

import android.app.Activity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.shop.picture.R

/**
 * Private, so the only entry points are the companion functions, and constructing an instance is
 * what opens the gallery.
 */
class PictureSelectorUtils private constructor(
    activity: Activity,
    maxSelectNum: Int,
    selectionMode: Int,
    enableCrop: Boolean,
    openGallery: Int,
    selectList: List<LocalMedia>,
    type: Int,
    callBack: ResultDataCallBack?
) {

    /**
     * Implemented by callers to receive the converted selection once the picker finishes.
     */
    interface ResultDataCallBack {
        fun getResultDataResult(result: MutableList<PictureBean>)
    }

    /**
     * Builds a new list in the same order as the picker's result, one PictureBean per LocalMedia,
     * so an empty selection gives an empty list.
     */
    private fun mediaToPicture(result: MutableList<LocalMedia>): MutableList<PictureBean> {
        val list = arrayListOf<PictureBean>()

        for (media in result) {
            val bean = PictureBean(
                id = media.id,
                path = media.path,
                realPath = media.realPath,
                fileName = media.fileName,
                parentFolderName = media.parentFolderName,
                duration = media.duration,
                chooseModel = media.chooseModel,
                mimeType = media.mimeType,
                width = media.width,
                height = media.height,
                size = media.size,
                bucketId = media.bucketId
            ).apply {
                // The compression and crop outputs are copied after construction, so cutPath or
                // compressPath is present only when the picker set it.
                isCompressed = media.isCompressed
                compressPath = media.compressPath
                isCut = media.isCut
                cutPath = media.cutPath
            }
            list.add(bean)
        }
        return list
    }

    /**
     * Must stay declared above the init block, because property initializers and init blocks run
     * in source order.
     */
    private val themeStyle = R.style.picture_default_style

    init {
        // The type argument becomes the crop ratio: 1 gives 1:1, 2 gives 16:9, and any other
        // value, for example 0, gives 0:0.
        val model = PictureSelector.create(activity)
            .openGallery(openGallery)  //  全部.PictureMimeType.ofAll() 、图片.ofImage() 、视频.ofVideo() 、音频.ofAudio()
            .imageEngine(GlideEngine.createGlideEngine())
            .theme(themeStyle)//主题样式
            .isWeChatStyle(false)// 是否开启微信图片选择风格  true为微信风格  false为喜欢风格
            .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
            .imageSpanCount(3)// 每行显示个数 int
            .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
            .selectionMode(selectionMode)// 单选多选
            .isOriginalImageControl(false) // 是否显示原图
            .isSingleDirectReturn(true)      //能否直接返回 类似单选模式
            .isPreviewImage(true)//是否预览图片 true or false
            .isCompress(true)//是否压缩图片 true or false
            .isCamera(true) //是否显示拍照按钮
            .isZoomAnim(true) //图片列表点击 缩放效果
            .isEnableCrop(true)// 是否裁剪 true or false
            .enableCrop(enableCrop)// 是否调用方块裁剪 true or false
            .synOrAsy(true)      //同步true或异步false 压缩
            .withAspectRatio(
                if (type == 1) {
                    1
                } else {
                    if (type == 2) {
                        16
                    } else {
                        0
                    }
                },
                if (type == 1) {
                    1
                } else {
                    if (type == 2) {
                        9
                    } else {
                        0
                    }
                }
            )// 裁剪比例 1:1 或 16:9
            .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
            .cutOutQuality(90)// 裁剪输出质量 int
            .minimumCompressSize(100)// 小于100kb的图片不压缩    int
            .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
            .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // Because of isReturnEmpty(true), this can run with an empty list, so callers
                    // should expect zero items. A null callBack drops the result.
                    callBack?.getResultDataResult(mediaToPicture(result))
                }

                // Cancelling does not call the callback, so callers get no signal when the user
                // backs out.
                override fun onCancel() {

                }
            })
    }

    companion object {
        /**
         * Opens the image picker in single-select mode. It still forwards maxSelectNum, and
         * isSingleDirectReturn(true) applies to this mode.
         */
        fun openSingleSelector(
            activity: Activity,
            maxSelectNum: Int,
            enableCrop: Boolean,
            type: Int,
            callBack: ResultDataCallBack
        ) {
            PictureSelectorUtils(
                activity,
                maxSelectNum,
                PictureConfig.SINGLE,
                enableCrop,
                PictureMimeType.ofImage(),
                arrayListOf(),
                type,
                callBack
            )
        }

        /**
         * Opens the image picker in multi-select mode, allowing up to maxSelectNum images.
         */
        fun openMultipleSelector(
            activity: Activity,
            maxSelectNum: Int,
            enableCrop: Boolean,
            type: Int,
            callBack: ResultDataCallBack
        ) {
            PictureSelectorUtils(
                activity,
                maxSelectNum,
                PictureConfig.MULTIPLE,
                enableCrop,
                PictureMimeType.ofImage(),
                arrayListOf(),
                type,
                callBack
            )
        }

        /**
         * Opens the picker for videos in multi-select mode, with the same crop and aspect-ratio
         * settings as the image pickers.
         */
        fun openVideoSelector(
            activity: Activity,
            maxSelectNum: Int,
            enableCrop: Boolean,
            type: Int,
            callBack: ResultDataCallBack
        ) {
            PictureSelectorUtils(
                activity,
                maxSelectNum,
                PictureConfig.MULTIPLE,
                enableCrop,
                PictureMimeType.ofVideo(),
                arrayListOf(),
                type,
                callBack
            )
        }
    }

}
