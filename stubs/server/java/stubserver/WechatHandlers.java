package stubserver;

import com.google.gson.JsonObject;

/**
 * Stand-in for WeChat's sign-in API (stubs/server, not WeChat's service), which the WeChat
 * callbacks ask over HTTPS: the access token of a sign-in code and the user's profile. No WeChat
 * app hands out codes here, so every code and token is refused, in WeChat's error form
 * ({"errcode", "errmsg"}).
 */
public final class WechatHandlers {
  private WechatHandlers() {}

  public static void register(StubServer s) {
    s.routeHost("api.weixin.qq.com", r -> {
      JsonObject o = new JsonObject();
      if (r.path.equals("/sns/oauth2/access_token")) {
        // WeChat's own service answers a valid code with an access_token and openid.
        o.addProperty("errcode", 40029);
        o.addProperty("errmsg", "invalid code: " + r.param("code"));
      } else if (r.path.equals("/sns/userinfo")) {
        o.addProperty("errcode", 40001);
        o.addProperty("errmsg", "invalid credential, access_token is invalid or not latest");
      } else {
        return StubServer.Reply.notFound();
      }
      return StubServer.Reply.json(o.toString());
    });
  }
}
