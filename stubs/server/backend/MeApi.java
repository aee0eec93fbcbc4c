// Stand-in for the app's backend: the Me tab's real-name certification and feedback endpoints; not the real server.
package backend;

import static backend.Call.fail;
import static backend.Call.ok;

/** Endpoints of the Me tab's screens. */
final class MeApi {

    private MeApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        // the session's person gives name, ID card and nation; api/info/user then answers them
        s.route("POST", "api/info/certify", c -> {
            Store.User u = c.user();
            if (!u.isPerson()) return fail("法人账号无需实名认证");
            String name = c.str("name");
            String idCard = c.str("idCard").toUpperCase();
            String nation = c.str("nation");
            if (name.isEmpty()) return fail("请输入姓名");
            if (!idCard.matches("\\d{17}[\\dX]")) return fail("身份证号格式错误");
            if (nation.isEmpty()) return fail("请选择民族");
            Store.User other = st.find(idCard);
            if (other != null && other != u) return fail("该身份证号已注册");
            u.username = name;
            u.idCard = idCard;
            u.nation = nation;
            return ok("认证成功", null);
        });

        // the session's user sends a feedback text
        s.route("POST", "api/info/feedback", c -> {
            Store.User u = c.user();
            String content = c.str("content");
            if (content.isEmpty()) return fail("请输入反馈内容");
            u.feedback.add(content);
            return ok("提交成功，感谢您的反馈", null);
        });
    }
}
