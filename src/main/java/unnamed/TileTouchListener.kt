package unnamed

import android.view.MotionEvent
import android.view.View
import com.evrofen.android.app.feature.setting.notification.NotificationTileView

/**
 * [NotificationTileView]의 터치를 감지한다.
 * [NotificationTileView.clickSubject]로 사용자가 클릭하였다고 rx를 알려준다.
 */
class TileTouchListener(private val notificationTileView: NotificationTileView) : View.OnTouchListener{
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        with(notificationTileView){
            if (event?.action == MotionEvent.ACTION_UP) clickSubject.onNext(Unit)
        }

        // Only the lift that ends a tap emits (one request a tap); returning false leaves the event
        // unconsumed.
        return false
    }
}
