package com.shop.picture.utils

/**
 * 选图结果：从 PictureSelector 的 LocalMedia 复制出的字段，调用方不直接依赖选图库的类。
 *
 * path 为选择时的原始地址（Android Q 起可能是 content://），realPath 为真实文件路径；
 * 开启压缩 / 裁剪时，压缩、裁剪后的文件路径在 compressPath / cutPath。
 */
data class PictureBean(
    val id: Long,
    val path: String?,
    val realPath: String?,
    val fileName: String?,
    val parentFolderName: String?,
    /** 视频时长，毫秒 */
    val duration: Long,
    val chooseModel: Int,
    val mimeType: String?,
    val width: Int,
    val height: Int,
    /** 文件大小，字节 */
    val size: Long,
    val bucketId: Long
) {
    var isCompressed: Boolean = false
    var compressPath: String? = null
    var isCut: Boolean = false
    var cutPath: String? = null
}
