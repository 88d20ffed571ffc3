package app.ui

import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import com.example.exoplayerslowmotion.RecordedVideoListActivity
import com.example.exoplayerslowmotion.SelectVideoActivity
import com.safedk.android.utils.Logger
import media.MediaItem
import preferences.AppPreferences

class VideoPickerCallback(val fragment: Camera2VideoFragment, val index: Int) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Ghi đè phương thức invoke để xử lý dữ liệu đầu vào.
     * Nó thực thi các hành động dựa trên giá trị index.
     *
     * @param p1 Đầu vào, thường có kiểu khác nhau tùy thuộc vào index.
     * @return Kết quả đầu ra của hành động, thường là Unit.
     */
    override fun invoke(p1: Any?): Any? {
        // Index 0 expects a Boolean, index 1 a String, and any other index a List of MediaItem.
        return when (index) {
            0 -> {
                val isFlash = p1 as Boolean // Lấy giá trị Boolean
                fragment.appPreference // Thuộc tính lateinit, phải được khởi tạo trước
                AppPreferences.setEnabled(isFlash) // Lưu giá trị vào cài đặt
                Unit
            }
            1 -> {
                val it = p1 as String // Lấy một chuỗi
                // An empty string starts nothing and still returns Unit.
                if (it.isNotEmpty()) { // Kiểm tra nếu chuỗi không rỗng
                    Log.e("it", it) // Ghi lại giá trị
                    startFragmentActivity(fragment, Intent(fragment.requireActivity(), RecordedVideoListActivity::class.java))
                    // Mở hoạt động danh sách video
                }
                Unit
            }
            else -> {
                // The list must be non-empty, because [0] throws on an empty list. Only the first
                // item's path is passed on.
                val selectedMediaList = p1 as List<MediaItem> // Lấy danh sách media được chọn

                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity.
                    val intent = Intent(fragment.requireActivity(), SelectVideoActivity::class.java).apply {
                        Log.i("selectedMediaList", selectedMediaList[0].path) // Ghi log đường dẫn video
                        putExtra("path", selectedMediaList[0].path) // Thêm đường dẫn vào intent
                    }
                    startFragmentActivity(fragment, intent)                }
            }
        }

    companion object {
        /**
         * Phương thức để khởi động một hoạt động trong Fragment.
         *
         * @param fragment Fragment mà hoạt động sẽ được khởi động.
         * @param intent Intent chứa thông tin về hoạt động cần khởi động.
         */
        @JvmStatic
        fun startFragmentActivity(fragment: Fragment, intent: Intent?) {
            // The log line is written before the null check, so it also appears when no activity
            // is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return // Trả về nếu intent là null
            }
            fragment.startActivity(intent) // Khởi động hoạt động
        }
    }
}
