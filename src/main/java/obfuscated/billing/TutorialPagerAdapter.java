/*
 * Supplies a fixed set of tutorial pages to a RecyclerView-backed pager. Each page inflates
 * item_tutorial_page and fills a step counter, a title and a description from one row of a
 * constant table.
 */
package obfuscated.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.norvebex.preview.R;
import kr.co.norvebex.preview.feature.tutorial.TutorialActivity;

/** The tutorial's pages: how the app is used, one step a page. */
public final class TutorialPagerAdapter extends RecyclerView.Adapter<TutorialPagerAdapter.PageHolder> {
    /**
     * Each row holds a title and then a description, and the row count is the page count. The
     * descriptions carry their own line breaks.
     */
    private static final String[][] PAGES = {
            {"카카오톡 메시지를 미리 보세요", "카카오톡 알림으로 온 메시지를 미리보기가 채팅방별로 모아 보여 줍니다.\n카카오톡을 열지 않으니 읽음 표시가 남지 않아요."},
            {"알림 접근을 허용해 주세요", "휴대폰 설정에서 미리보기의 알림 접근을 허용해야\n새 메시지를 받을 수 있어요."},
            {"채팅방을 길게 눌러 보세요", "즐겨찾기, 알림 끄기, 숨기기, 삭제를\n한 번에 할 수 있어요."},
            {"설정에서 알림 방식을 고르세요", "상단바에 카카오톡 알림만, 미리보기 알림만,\n또는 둘 다 보이게 할 수 있어요."},
    };

    private final TutorialActivity activity;

    public TutorialPagerAdapter(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the activity's inflater and not attached, because the RecyclerView adds
        // the view itself.
        return new PageHolder(LayoutInflater.from(activity).inflate(R.layout.item_tutorial_page, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        // Positions start at zero, so with four pages the first shows "1 / 4" and the last "4 /
        // 4".
        holder.step.setText((position + 1) + " / " + PAGES.length);
        holder.title.setText(PAGES[position][0]);
        holder.description.setText(PAGES[position][1]);
    }

    @Override
    public int getItemCount() {
        return PAGES.length;
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        final TextView step;
        final TextView title;
        final TextView description;

        PageHolder(View view) {
            super(view);
            step = view.findViewById(R.id.tutorialStep);
            title = view.findViewById(R.id.tutorialTitle);
            description = view.findViewById(R.id.tutorialDescription);
        }
    }
}
