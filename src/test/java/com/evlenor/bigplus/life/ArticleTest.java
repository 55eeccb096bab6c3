/*
 * Drives the article detail screen under Robolectric against a stub HTTP server. setUp logs the
 * user out, stubs the article detail and its comment list, opens the screen for article id 5 and
 * waits until the first comment is drawn, so every test begins from a fully loaded screen. Each
 * test then clicks views and checks three things: the request bodies the server recorded, the
 * toasts, and the text shown. Answers for endpoints that only one test uses, such as task
 * completion or the reply list, are registered right before the click that triggers them. tearDown
 * stops the server that setUp started.
 */
package com.evlenor.bigplus.life;

import android.content.Intent;
import android.widget.EditText;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.ui.activity.show.ShowDetailActivity;
import com.evlenor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An article opened as NavigationUtils.openChannel opens it; its comments; like and comment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ArticleTest {
    private StubServer server;
    private ShowDetailActivity article;

    @Before
    public void setUp() throws Exception {
        server = LifeRun.start();
        // Clearing the static user data starts every test logged out;
        // commentNeedsLoginAndTextThenIsSent depends on this to see the login screen first.
        AppApplication.userData = null;
        // The detail reports 4 likes and 1 comment, which are the bases for the counts asserted
        // later: one like makes 4 + 1 = 5.
        server.answer(ApiUrls.contDetail, "{\"code\":\"0001\",\"data\":{\"id\":5,\"title\":\"城市夜跑\",\"txt\":\"<p>正文</p>\",\"cityName\":\"广州\",\"ups\":4,\"comments\":1}}");
        // One comment, id 9, carries one nested reply, id 21. The tests look for these ids in
        // request bodies, and they click the reply line built from its userName, replyUserName and
        // content.
        server.answer(ApiUrls.queryComments, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"id\":9,\"content\":\"写得好\",\"userName\":\"李四\",\"replyTotal\":1,"
                + "\"replyList\":[{\"id\":21,\"userName\":\"王五\",\"replyUserName\":\"李四\",\"content\":\"同感\"}]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowDetailActivity.class);
        intent.putExtra("title", "文章详情");
        intent.putExtra("shareType", "article");
        // The id is put as a long, and both the view and the detail requests must carry it as 5.
        intent.putExtra("id", 5L);
        article = AppRun.start(ShowDetailActivity.class, intent);
        // Opening the screen must send both a view record and a detail request for content 5; each
        // is awaited on its own.
        assertTrue(AppRun.awaitRequest(server, ApiUrls.addViews).body.contains("\"contentId\":5"));
        assertTrue(AppRun.awaitRequest(server, ApiUrls.contDetail).body.contains("\"id\":5"));
        // Comment rows such as item_praise and item_reply exist only after the list is bound, so
        // the tests wait for the comment text before clicking them.
        AppRun.waitFor(() -> AppRun.shows(article, "写得好"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void articleShowsWithItsCommentsAndCanBeLikedAndShared() throws Exception {
        assertTrue(AppRun.shows(article, "城市夜跑"));
        LifeRun.login(0);
        // The like reports a task completion ("likeshow"); this answer gives it a reply with zero
        // points.
        server.answer(ApiUrls.finishTask, "{\"code\":\"0001\",\"data\":{\"points\":0}}");
        article.findViewById(R.id.comment_tops_tv).performClick();
        assertTrue(AppRun.awaitRequest(server, ApiUrls.addUps).body.contains("\"contentId\":5"));
        assertTrue(AppRun.awaitRequest(server, ApiUrls.finishTask).body.contains("likeshow"));
        // The stubbed 4 likes plus this one make the expected "5".
        AppRun.waitFor(() -> AppRun.shows(article, "5"));
        // A second like must be refused on the device with a toast, so addUps still has exactly
        // one request.
        article.findViewById(R.id.comment_tops_tv).performClick();
        assertEquals("您已经点过赞了", LifeRun.toast());
        assertEquals(1, server.requests(ApiUrls.addUps).size());
        // item_praise likes comment 9; its count goes from nothing to "1" because the stubbed row
        // has no ups field.
        article.findViewById(R.id.item_praise).performClick();
        assertTrue(AppRun.awaitRequest(server, ApiUrls.addCommentUps).body.contains("\"commentId\":9"));
        AppRun.waitFor(() -> "1".contentEquals(((android.widget.TextView) article.findViewById(R.id.item_praise)).getText()));

        // Sharing needs the helper initialised with the application. setOutcome makes the share
        // SDK report completion, which should lead to a "shareshow" task report.
        com.evlenor.bigplus.utils.ShareHelper.INSTANCE.init(article.getApplication());
        cn.sharesdk.framework.ShareSDK.setOutcome(cn.sharesdk.framework.ShareSDK.OUTCOME_COMPLETE, null);
        article.findViewById(R.id.lib_title_right).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_weibo).performClick();
        // The like already sent the first finishTask request, so the share's report is the second
        // one, at index 1.
        AppRun.waitFor(() -> server.requests(ApiUrls.finishTask).size() == 2);
        assertTrue(server.requests(ApiUrls.finishTask).get(1).body.contains("shareshow"));
    }

    @Test
    public void aReplyOpensAllRepliesWhereItIsPraised() throws Exception {
        // The reply list holds reply 21 under comment 9 with 2 likes; a like should raise the
        // shown count to 3.
        server.answer(ApiUrls.queryCommentReply, "{\"code\":\"0001\",\"total\":1,\"rows\":[{\"id\":21,\"commentId\":9,\"userName\":\"王五\",\"replyUserName\":\"李四\",\"content\":\"同感\",\"ups\":2}]}");
        LifeRun.clickText(article, "王五回复李四：同感");
        // startNext returns the activity that clicking the reply line launched.
        android.app.Activity replies = AppRun.startNext();
        assertTrue(AppRun.awaitRequest(server, ApiUrls.queryCommentReply).body.contains("\"commentId\":9"));
        AppRun.waitFor(() -> AppRun.shows(replies, "1条回复"));
        // The reply's like count is clicked by its text, "2".
        LifeRun.clickText(replies, "2");
        String body = AppRun.awaitRequest(server, ApiUrls.addCommentReplyUps).body;
        assertTrue(body, body.contains("\"replyId\":21"));
        AppRun.waitFor(() -> AppRun.shows(replies, "3"));
        // Clicking the like count again only toasts; the check below also makes sure the click
        // does not reach the delete request.
        LifeRun.clickText(replies, "3");
        assertEquals("您已经点赞过了", LifeRun.toast());
        assertTrue(server.requests(ApiUrls.deleteCommentReply).isEmpty());
        // mTvLike on the replies screen likes the parent comment 9, not the reply.
        replies.findViewById(R.id.mTvLike).performClick();
        assertTrue(AppRun.awaitRequest(server, ApiUrls.addCommentUps).body.contains("\"commentId\":9"));
        AppRun.waitFor(() -> "1".contentEquals(((android.widget.TextView) replies.findViewById(R.id.mTvLike)).getText()));
    }

    @Test
    public void commentNeedsLoginAndTextThenIsSent() throws Exception {
        // With no user, sending opens LoginActivity instead of posting.
        article.findViewById(R.id.comment_send_bt).performClick();
        AppRun.idle();
        assertEquals("com.evlenor.bigplus.ui.activity.mine.LoginActivity", LifeRun.nextStarted());
        LifeRun.login(0);
        article.findViewById(R.id.comment_send_bt).performClick();
        // Empty text is rejected by a toast before any addComment request.
        assertEquals("请输入您的评论", LifeRun.toast());
        assertTrue(server.requests(ApiUrls.addComment).isEmpty());

        // This task answer awards 3 points; the test ends by checking that a CountdownDialog with
        // its countdown text is showing.
        server.answer(ApiUrls.finishTask, "{\"code\":\"0001\",\"data\":{\"points\":3}}");
        ((EditText) article.findViewById(R.id.comment_edit_et)).setText("很好的活动呀");
        article.findViewById(R.id.comment_send_bt).performClick();
        String body = AppRun.awaitRequest(server, ApiUrls.addComment).body;
        assertTrue(body, body.contains("很好的活动呀") && body.contains("\"contentId\":5"));
        assertTrue(AppRun.awaitRequest(server, ApiUrls.finishTask).body.contains("commentshow"));
        // After posting, the comment list is fetched again. The "2" expected next is one more than
        // the stubbed comment count of 1.
        AppRun.waitFor(() -> server.requests(ApiUrls.queryComments).size() >= 2);
        assertTrue(AppRun.shows(article, "2"));
        // The dialog can appear after the request finishes, so the test waits for it to become the
        // latest dialog.
        AppRun.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.evlenor.bigplus.weiget.CountdownDialog);
        android.app.Dialog countdown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(countdown.isShowing() && "3秒后自动关闭".contentEquals(((android.widget.TextView) countdown.findViewById(R.id.tv_countdown)).getText()));
    }

    @Test
    public void repliesArePostedAndTheOwnReplyDeleted() throws Exception {
        LifeRun.login(0);
        // Reply 22 has userId 42, the same id the logged-in user sends below, so it is the user's
        // own reply and the only one expected to be deletable.
        server.answer(ApiUrls.queryCommentReply, "{\"code\":\"0001\",\"total\":2,\"rows\":[{\"id\":21,\"commentId\":9,\"userName\":\"王五\",\"replyUserName\":\"李四\",\"content\":\"同感\"},"
                + "{\"id\":22,\"commentId\":9,\"userId\":42,\"userName\":\"张三\",\"replyUserName\":\"李四\",\"content\":\"赞同\"}]}");
        // Tapping the comment's reply button turns the shared input box into reply mode for
        // comment 9, so an empty send gives the reply prompt instead of the comment prompt.
        article.findViewById(R.id.item_reply).performClick();
        article.findViewById(R.id.comment_send_bt).performClick();
        assertEquals("请输入您的回复", LifeRun.toast());
        ((EditText) article.findViewById(R.id.comment_edit_et)).setText("赞同");
        article.findViewById(R.id.comment_send_bt).performClick();
        String body = AppRun.awaitRequest(server, ApiUrls.addCommentReply).body;
        assertTrue(body, body.contains("\"commentId\":9") && body.contains("赞同") && body.contains("\"userId\":42"));
        // A successful reply reloads the reply list of comment 9 before the success toast.
        assertTrue(AppRun.awaitRequest(server, ApiUrls.queryCommentReply).body.contains("\"commentId\":9"));
        assertEquals("回复成功", LifeRun.toast());
        AppRun.waitFor(() -> AppRun.shows(article, "张三回复李四：赞同"));

        // The replies screen reads total 2 from the answer above as its reply count.
        LifeRun.clickText(article, "王五回复李四：同感");
        android.app.Activity replies = AppRun.startNext();
        AppRun.waitFor(() -> AppRun.shows(replies, "2条回复"));
        // tv_reply targets reply 21, so the second addCommentReply body must also carry replyId
        // 21.
        replies.findViewById(R.id.tv_reply).performClick();
        ((EditText) replies.findViewById(R.id.mEditReply)).setText("同意");
        replies.findViewById(R.id.mTvReplySend).performClick();
        AppRun.waitFor(() -> server.requests(ApiUrls.addCommentReply).size() == 2);
        body = server.requests(ApiUrls.addCommentReply).get(1).body;
        assertTrue(body, body.contains("\"commentId\":9") && body.contains("\"replyId\":21") && body.contains("同意"));
        assertEquals("回复成功", LifeRun.toast());

        // findVisible returns the delete icon that is on screen; the request body shows it belongs
        // to reply 22.
        android.view.View delete = LifeRun.findVisible(replies.getWindow().getDecorView(), R.id.iv_delete);
        delete.performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Deletion is sent only after the confirm button in the dialog is pressed.
        confirm.findViewById(R.id.txtConfirm).performClick();
        body = AppRun.awaitRequest(server, ApiUrls.deleteCommentReply).body;
        assertTrue(body, body.contains("\"id\":22") && body.contains("\"userId\":42"));
        assertEquals("回复删除成功", LifeRun.toast());
    }
}
