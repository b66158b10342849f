package com.shop.hsz88.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.hsz88.server.ApiServer.Auth;
import com.shop.hsz88.server.ApiServer.Bytes;
import com.shop.hsz88.server.ApiServer.Fail;
import com.shop.hsz88.server.ApiServer.Part;
import com.shop.hsz88.server.ApiServer.Request;
import com.shop.hsz88.server.Store.Comment;
import com.shop.hsz88.server.Store.Content;
import com.shop.hsz88.server.Store.CultureColumn;
import com.shop.hsz88.server.Store.CultureTheme;
import com.shop.hsz88.server.Store.Goods;
import com.shop.hsz88.server.Store.Timeline;
import com.shop.hsz88.server.Store.Topic;
import com.shop.hsz88.server.Store.User;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The culture centre: articles and videos, comments, likes, favourites, follows, search, topics, themes and columns, and publishing.
 * Its data is cultural.json (Store.cultural) with each user's favourites and followed authors;
 * the seed videos are one placeholder file (video.mp4) served at each video's path.
 */
final class CultureArea {

    private static final String A = "honghu-activity-service/activity/";
    private static final int PUBLISHED = 1;
    private static final int DRAFT = 4;

    private final ApiServer server;
    private final Store store;

    CultureArea(ApiServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("GET", A + "culture/column/listNew", Auth.OPTIONAL, req -> ApiServer.obj("columnList", columns()));
        server.route("GET", A + "culture/theme/listNew", Auth.OPTIONAL, this::themes);
        server.route("GET", A + "culture/themeAndColumn", Auth.OPTIONAL, this::themesAndColumns);
        server.route("GET", A + "culture/listNew", Auth.OPTIONAL, this::columnContents);
        server.route("GET", A + "culture/videoList", Auth.OPTIONAL, this::videos);
        server.route("GET", A + "cultureAdd/videoListNew", Auth.OPTIONAL, this::videoWindow);
        server.route("GET", A + "culture/content/detail", Auth.OPTIONAL, this::detail);
        server.route("GET", A + "culture/topic/getComments", Auth.OPTIONAL, this::comments);
        server.route("GET", A + "culture/replay/comments", Auth.OPTIONAL, this::replies);
        server.route("GET", A + "culture/comment", Auth.REQUIRED, this::comment);
        server.route("GET", A + "culture/giveLike", Auth.REQUIRED, this::like);
        server.route("GET", A + "culture/topic/concern", Auth.REQUIRED, this::concern);
        server.route("GET", A + "culture/hotTopicList", Auth.OPTIONAL, this::hotTopics);
        server.route("GET", A + "culture/topic/detail", Auth.OPTIONAL, this::topic);
        server.route("GET", A + "culture/topicJoinPerson", Auth.OPTIONAL, this::topicMembers);
        server.route("GET", A + "culture/theme/brief", Auth.OPTIONAL, this::themeBrief);
        server.route("GET", A + "culture/theme/contents", Auth.OPTIONAL, this::themeContents);
        server.route("GET", A + "culture/theme/contentsNew", Auth.OPTIONAL, this::timelines);
        server.route("GET", A + "culture/theme/selectThemeContentsByTimeLineId", Auth.OPTIONAL, this::timelineContents);
        server.route("GET", A + "cultureAdd/column/list", Auth.REQUIRED, this::publishColumns);
        server.route("GET", A + "cultureAdd/topic/list", Auth.REQUIRED, this::publishTopics);
        server.route("POST", A + "cultureAdd/createCultureContent", Auth.REQUIRED, req -> save(req, null));
        server.route("POST", A + "cultureAdd/updateCultureContent", Auth.REQUIRED, req -> save(req, own(req, req.jsonString("id"))));
        server.route("GET", A + "cultureAdd/deleteCultrueContentById", Auth.REQUIRED, this::delete);
        server.route("GET", A + "cultureAdd/getCultureContentList", Auth.REQUIRED, this::mine);
        server.route("GET", A + "cultureAdd/getCultrueContentById", Auth.REQUIRED, this::echo);
        server.route("POST", "ftp/uploadCulturePic", Auth.REQUIRED, this::uploadPictures);
        server.route("POST", "ftp/uploadVideo", Auth.REQUIRED, this::uploadVideo);
        serveSeedVideos();
    }

    /** Each seed video's path serves the placeholder video file. */
    private void serveSeedVideos() {
        byte[] data;
        try {
            data = Files.readAllBytes(store.dir.resolve("video.mp4"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Content c : store.cultural.contents) {
            if (c.type == 2 && c.thumbnail != null && !c.thumbnail.startsWith("http")) {
                server.route("GET", c.thumbnail, Auth.NONE, req -> new Bytes("video/mp4", data));
            }
        }
    }

    /** A picture or video path as the app gets it: a video file is served by this server, a picture by the image host. */
    static String media(ApiServer server, String path) {
        if (path == null || path.startsWith("http") || !path.endsWith(".mp4")) return Store.url(path);
        return server.getUrl() + path;
    }

    // ---------------------------------------------------------------- look-ups

    private Content content(String id) {
        for (Content c : store.cultural.contents) {
            if (String.valueOf(c.id).equals(id == null ? null : id.trim())) return c;
        }
        return null;
    }

    /** a content that anyone may see */
    private Content published(String id) {
        Content c = content(id);
        if (c == null || c.contentStatus != PUBLISHED) throw new Fail(15001, "内容不存在或未发布");
        return c;
    }

    /** the signed-in user's own content */
    private Content own(Request req, String id) {
        Content c = content(id);
        if (c == null || c.authorId != req.user.id) throw new Fail(15001, "内容不存在");
        return c;
    }

    private Topic topic(String id) {
        for (Topic t : store.cultural.topics) {
            if (t.id.equals(id)) return t;
        }
        return null;
    }

    private CultureTheme theme(String id) {
        for (CultureTheme t : store.cultural.themes) {
            if (t.id.equals(id)) return t;
        }
        throw new Fail(15003, "专题不存在");
    }

    private CultureColumn column(String id) {
        for (CultureColumn c : store.cultural.columns) {
            if (c.id.equals(id)) return c;
        }
        return null;
    }

    private Comment commentById(String id) {
        for (Comment c : store.cultural.comments) {
            if (String.valueOf(c.id).equals(id)) return c;
        }
        throw new Fail(15004, "评论不存在");
    }

    /** published contents that pass the filter, newest first */
    private List<Content> publishedWhere(Predicate<Content> filter) {
        List<Content> list = new ArrayList<>();
        for (Content c : store.cultural.contents) {
            if (c.contentStatus == PUBLISHED && filter.test(c)) list.add(c);
        }
        list.sort(Comparator.comparingLong((Content c) -> c.publishTime).reversed());
        return list;
    }

    private static String blank(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s.trim()) ? null : s.trim();
    }

    private static boolean inCity(Content c, String cityId) {
        return cityId == null || cityId.equals(c.place.get("cityId"));
    }

    // ---------------------------------------------------------------- shapes

    private String logo(User u) {
        return u == null || u.photo == null ? null : Store.url(u.photo.path + "/" + u.photo.name);
    }

    private String name(User u) {
        return u == null ? null : HomeArea.displayName(u);
    }

    private int collectNumber(Content c) {
        int n = 0;
        for (User u : store.users) {
            if (u.favoriteContents.contains(c.id)) n++;
        }
        return n;
    }

    private int commentNumber(Content c) {
        int n = 0;
        for (Comment m : store.cultural.comments) {
            if (m.contentId == c.id) n++;
        }
        return n;
    }

    /** a card of the square, topic and video lists (CulturalRecommendBean) */
    private Map<String, Object> card(Content c) {
        User author = store.userById(c.authorId);
        Topic t = topic(c.topicId);
        return ApiServer.obj("id", String.valueOf(c.id), "type", c.type, "title", c.title,
                "thumbnail", media(server, c.thumbnail), "videoCover", Store.url(c.videoCover),
                "authorName", name(author), "authorLogo", logo(author), "viewNumber", c.viewNumber,
                "labelName", t == null ? null : t.name);
    }

    /** contentPage: one page of cards, as CulturalRecommendBean holds it */
    private Map<String, Object> cardPage(Request req, List<Content> all) {
        int size = req.intParam("pageSize", 10);
        List<Object> list = new ArrayList<>();
        for (Content c : Store.page(all, req.intParam("pageNum", 1), size)) {
            list.add(card(c));
        }
        return ApiServer.obj("contentPage", List.of(ApiServer.obj("pages", Store.pages(all.size(), size), "list", list)));
    }

    /** the detail of a content (CulturalContextBean), as the signed-in user (or nobody) sees it */
    private Map<String, Object> detail(Content c, User u) {
        User author = store.userById(c.authorId);
        Topic t = topic(c.topicId);
        List<String> pics = new ArrayList<>();
        for (String p : c.pics) {
            pics.add(Store.url(p));
        }
        return ApiServer.obj("id", c.id, "title", c.title, "brief", c.brief, "content", c.text,
                "authorName", name(author), "authorLogo", logo(author),
                "provinceName", c.place.get("provinceName"), "cityName", c.place.get("cityName"),
                "topicId", c.topicId, "topicName", t == null ? null : t.name,
                "thumbnail", media(server, c.thumbnail), "coverPicUrl", Store.url(c.coverPicUrl), "picList", pics,
                "allowComment", c.allowComment, "isLike", u != null && c.likes.contains(u.id) ? 1 : 0,
                "likeNumber", c.likes.size(), "isCollect", u != null && u.favoriteContents.contains(c.id) ? 1 : 0,
                "collectNumber", collectNumber(c), "commentNumber", commentNumber(c),
                "recommendType", c.goodsIds.isEmpty() ? 0 : 1, "goodsVOS", goodsOf(c));
    }

    private List<Object> goodsOf(Content c) {
        List<Object> list = new ArrayList<>();
        for (String id : c.goodsIds) {
            Goods g = store.goods(id);
            if (g == null || !g.onSale()) continue;
            list.add(ApiServer.obj("id", Integer.parseInt(g.id), "goodsId", g.id, "name", g.title, "title", g.title,
                    "logo", g.mainPicture(), "pictureList", g.mainPicture(), "ownSale", g.ownSale, "storeId", g.storeId,
                    "healthStatus", g.healthStatus, "price", g.price(), "healthPrice", g.healthPrice));
        }
        return list;
    }

    private Map<String, Object> commentShape(Comment m, User u) {
        User writer = store.userById(m.userId);
        User replied = store.userById(m.replyUserId);
        int replies = 0;
        for (Comment r : store.cultural.comments) {
            if (r.parentId == m.id) replies++;
        }
        return ApiServer.obj("id", String.valueOf(m.id), "userId", String.valueOf(m.userId),
                "replyUserId", replied == null ? null : String.valueOf(replied.id),
                "nickname", name(writer), "userLogo", logo(writer),
                "replyNickname", name(replied), "replyUserLogo", logo(replied), "content", m.content,
                "createTime", m.createTime, "isLike", u != null && m.likes.contains(u.id) ? 1 : 0,
                "likeNumber", m.likes.size(), "replyNum", replies);
    }

    private List<Object> columns() {
        List<Object> list = new ArrayList<>();
        for (CultureColumn c : store.cultural.columns) {
            list.add(ApiServer.obj("id", c.id, "name", c.name));
        }
        return list;
    }

    // ---------------------------------------------------------------- the centre's lists

    /** getCultureThemeList: every theme, a page (type 1) or an external link (type 2). */
    private Object themes(Request req) {
        List<Object> list = new ArrayList<>();
        for (CultureTheme t : store.cultural.themes) {
            list.add(ApiServer.obj("id", t.id, "themeName", t.themeName, "type", t.type, "logo", Store.url(t.logo),
                    "externalLink", t.externalLink, "externalLinkImg", Store.url(t.externalLinkImg)));
        }
        return ApiServer.obj("themeList", list);
    }

    /** getCultureThemeAndColumn: the square's columns and the themes that have a page. */
    private Object themesAndColumns(Request req) {
        List<Object> themes = new ArrayList<>();
        for (CultureTheme t : store.cultural.themes) {
            if (t.type != 1) continue;
            themes.add(ApiServer.obj("id", t.id, "themeName", t.themeName,
                    "background", Store.url(t.background), "logo", Store.url(t.logo)));
        }
        return ApiServer.obj("columnList", columns(), "themeList", themes);
    }

    /**
     * getCultureColumnList: a page of a column's contents (columnId), of a topic's (topicId), or,
     * for columnId -1, of what the signed-in user follows: the authors and the topics, with those
     * topics listed above it. cityId narrows to a city.
     */
    private Object columnContents(Request req) {
        String columnId = blank(req.param("columnId"));
        String topicId = blank(req.param("topicId"));
        String cityId = blank(req.param("cityId"));
        if ("-1".equals(columnId)) {
            User u = req.user;
            if (u == null) throw new Fail(508, "请先登录");
            List<Object> topics = new ArrayList<>();
            for (Topic t : store.cultural.topics) {
                if (!t.followers.contains(u.id)) continue;
                topics.add(ApiServer.obj("id", t.id, "name", t.name, "logo", Store.url(t.logo),
                        "contentCount", publishedWhere(c -> t.id.equals(c.topicId)).size()));
            }
            Map<String, Object> page = cardPage(req, publishedWhere(c -> inCity(c, cityId)
                    && (u.followedAuthors.contains(c.authorId) || (topic(c.topicId) != null && topic(c.topicId).followers.contains(u.id)))));
            page.put("topicList", topics);
            return page;
        }
        if (columnId != null && column(columnId) == null) throw new Fail(15002, "栏目不存在");
        if (topicId != null && topic(topicId) == null) throw new Fail(15005, "话题不存在");
        return cardPage(req, publishedWhere(c -> inCity(c, cityId)
                && (columnId == null || columnId.equals(c.columnId)) && (topicId == null || topicId.equals(c.topicId))));
    }

    /** getCultureVideoList: a page of the published contents of this type (2 videos), in a city or all. */
    private Object videos(Request req) {
        int type = req.intParam("type", 2);
        String cityId = blank(req.param("cityId"));
        return cardPage(req, publishedWhere(c -> c.type == type && inCity(c, cityId)));
    }

    /**
     * getVideoList: the videos around this one (of its column, or all): the one before it, it and
     * the one after it, as the video pager swaps them in.
     */
    private Object videoWindow(Request req) {
        String columnId = blank(req.param("columnId"));
        List<Content> videos = publishedWhere(c -> c.type == 2 && (columnId == null || columnId.equals(c.columnId)));
        Content current = published(req.param("id"));
        int at = videos.indexOf(current);
        if (at < 0) throw new Fail(15001, "视频不存在");
        List<Object> list = new ArrayList<>();
        for (Content c : videos.subList(Math.max(0, at - 1), Math.min(videos.size(), at + 2))) {
            list.add(detail(c, req.user));
        }
        return list;
    }

    /** getCulturalContentDetail: the content, counted as viewed once more. */
    private Object detail(Request req) {
        Content c = published(req.param("contentId"));
        c.viewNumber++;
        return detail(c, req.user);
    }

    // ---------------------------------------------------------------- comments, likes, follows

    /** getCulturalContentComments: a page of the top comments, newest first. */
    private Object comments(Request req) {
        Content c = published(req.param("contentId"));
        List<Comment> top = new ArrayList<>();
        for (Comment m : store.cultural.comments) {
            if (m.contentId == c.id && m.parentId == 0) top.add(m);
        }
        top.sort(Comparator.comparingLong((Comment m) -> m.createTime).reversed());
        int size = req.intParam("pageSize", 10);
        List<Object> list = new ArrayList<>();
        for (Comment m : Store.page(top, req.intParam("pageNum", 1), size)) {
            list.add(commentShape(m, req.user));
        }
        return ApiServer.obj("pages", Store.pages(top.size(), size), "list", list);
    }

    /** getCulturalContentCommentsReplay: a page of a comment's replies, oldest first; temStr comes back. */
    private Object replies(Request req) {
        Comment parent = commentById(req.param("id"));
        List<Comment> replies = new ArrayList<>();
        for (Comment m : store.cultural.comments) {
            if (m.parentId == parent.id) replies.add(m);
        }
        replies.sort(Comparator.comparingLong((Comment m) -> m.createTime));
        int pageNum = req.intParam("pageNum", 1);
        List<Object> list = new ArrayList<>();
        for (Comment m : Store.page(replies, pageNum, req.intParam("pageSize", 10))) {
            list.add(commentShape(m, req.user));
        }
        return ApiServer.obj("pageNum", pageNum, "temStr", req.param("temStr"), "list", list);
    }

    /**
     * getCulturalComment: a top comment (parentId 0), or a reply to the top comment parentId,
     * answering replyUserId when given. Answers the new comment with temStr.
     */
    private Object comment(Request req) {
        Content c = published(req.param("contentId"));
        if (c.allowComment == 0) throw new Fail(15006, "该内容不允许评论");
        String text = blank(req.param("content"));
        if (text == null) throw new Fail(10001, "评论内容不能为空");
        Comment m = new Comment();
        String parentId = blank(req.param("parentId"));
        if (parentId != null && !"0".equals(parentId)) {
            Comment parent = commentById(parentId);
            if (parent.contentId != c.id || parent.parentId != 0) throw new Fail(15004, "评论不存在");
            m.parentId = parent.id;
        }
        String replyUserId = blank(req.param("replyUserId"));
        if (replyUserId != null) {
            if (store.userById(replyUserId) == null) throw new Fail(15007, "回复的用户不存在");
            m.replyUserId = Integer.parseInt(replyUserId);
        }
        int id = 0;
        for (Comment x : store.cultural.comments) {
            id = Math.max(id, x.id);
        }
        m.id = id + 1;
        m.contentId = c.id;
        m.userId = req.user.id;
        m.content = text;
        m.createTime = System.currentTimeMillis();
        store.cultural.comments.add(m);
        Map<String, Object> shape = commentShape(m, req.user);
        shape.put("temStr", req.param("temStr"));
        return shape;
    }

    /** getCulturalContentGiveLike: likeType 1 a comment, 2 a content; operationType 1 likes, 0 takes it back. */
    private Object like(Request req) {
        int likeType = req.intParam("likeType", 0);
        int operation = req.intParam("operationType", 1);
        List<Integer> likes;
        if (likeType == 2) {
            likes = published(req.param("commentId")).likes;
        } else if (likeType == 1) {
            likes = commentById(req.param("commentId")).likes;
        } else {
            throw new Fail(10001, "参数格式不正确: likeType");
        }
        likes.remove(Integer.valueOf(req.user.id));
        if (operation == 1) likes.add(req.user.id);
        return ApiServer.obj("operationType", operation, "temStr", req.param("temStr"));
    }

    /** getCulturalAttention: follows or unfollows a topic (type 1) or theme (2), favours or unfavours a content (3); "1" when followed now. */
    private Object concern(Request req) {
        String id = blank(req.param("concernId"));
        List<Integer> list;
        Integer member = req.user.id;
        switch (String.valueOf(req.param("type"))) {
            case "1":
                Topic t = topic(id);
                if (t == null) throw new Fail(15005, "话题不存在");
                list = t.followers;
                break;
            case "2":
                list = theme(id).followers;
                break;
            case "3":
                member = published(id).id;
                list = req.user.favoriteContents;
                break;
            default:
                throw new Fail(10001, "参数格式不正确: type");
        }
        if (list.remove(member)) return "0";
        list.add(member);
        return "1";
    }

    // ---------------------------------------------------------------- topics and themes

    /** getCulturalHotTopicList: the topics with the most published contents first. */
    private Object hotTopics(Request req) {
        List<Topic> topics = new ArrayList<>(store.cultural.topics);
        topics.sort(Comparator.comparingInt((Topic t) -> -publishedWhere(c -> t.id.equals(c.topicId)).size()));
        List<Object> list = new ArrayList<>();
        for (Topic t : topics) {
            list.add(ApiServer.obj("id", t.id, "name", t.name));
        }
        return list;
    }

    private Topic requiredTopic(Request req) {
        Topic t = topic(blank(req.param("topicId")));
        if (t == null) throw new Fail(15005, "话题不存在");
        return t;
    }

    /** getCulturalTopicDetail: the topic, its member count (followers) and whether the user follows it. */
    private Object topic(Request req) {
        Topic t = requiredTopic(req);
        return ApiServer.obj("topicName", t.name, "topicAbstract", t.topicAbstract, "logo", Store.url(t.logo),
                "backImag", Store.url(t.backImag), "joinNum", t.followers.size(),
                "isConcern", req.user != null && t.followers.contains(req.user.id) ? 1 : 0);
    }

    /** getCulturalTopicJoinPerson: a page of the topic's members, the latest first. */
    private Object topicMembers(Request req) {
        List<Integer> members = new ArrayList<>(requiredTopic(req).followers);
        Collections.reverse(members);
        int size = req.intParam("pageSize", 10);
        List<Object> list = new ArrayList<>();
        for (Integer id : Store.page(members, req.intParam("pageNum", 1), size)) {
            User u = store.userById(id);
            list.add(ApiServer.obj("nickname", name(u), "userLogo", logo(u)));
        }
        return ApiServer.obj("pages", Store.pages(members.size(), size), "list", list);
    }

    /** getCulturalRecommendThemeBrief: the theme, its follower count and the latest four followers. */
    private Object themeBrief(Request req) {
        CultureTheme t = theme(req.param("themeId"));
        List<Object> users = new ArrayList<>();
        for (int i = t.followers.size() - 1; i >= 0 && users.size() < 4; i--) {
            users.add(ApiServer.obj("logo", logo(store.userById(t.followers.get(i)))));
        }
        return ApiServer.obj("themeName", t.themeName, "brief", t.brief, "background", Store.url(t.background),
                "isConcern", req.user != null && t.followers.contains(req.user.id) ? 1 : 0,
                "userTotal", t.followers.size(), "userList", users);
    }

    /** getCulturalRecommendThemeColumnList: the theme's timelines, one tab each. */
    private Object timelines(Request req) {
        List<Object> list = new ArrayList<>();
        for (Timeline l : theme(req.param("themeId")).timelines) {
            list.add(ApiServer.obj("id", l.id, "timelineName", l.name));
        }
        return ApiServer.obj("list", list);
    }

    /** a content as the theme pages list it, with its goods */
    private Map<String, Object> themeCard(Content c) {
        return ApiServer.obj("id", String.valueOf(c.id), "type", c.type, "contentType", 1, "title", c.title,
                "brief", c.brief, "thumbnail", media(server, c.thumbnail), "videoCover", Store.url(c.videoCover),
                "likeNumber", c.likes.size(), "commentNumber", commentNumber(c), "goodsList", goodsOf(c));
    }

    /** getCulturalRecommendThemeListByColumnId: a page of a timeline's published contents. */
    private Object timelineContents(Request req) {
        Timeline line = null;
        for (CultureTheme t : store.cultural.themes) {
            for (Timeline l : t.timelines) {
                if (l.id.equals(req.param("timeLineId"))) line = l;
            }
        }
        if (line == null) throw new Fail(15003, "专题栏目不存在");
        List<Integer> ids = line.contentIds;
        List<Content> all = publishedWhere(c -> ids.contains(c.id));
        int size = req.intParam("pageSize", 10);
        List<Object> list = new ArrayList<>();
        for (Content c : Store.page(all, req.intParam("pageNum", 1), size)) {
            list.add(themeCard(c));
        }
        return ApiServer.obj("pages", Store.pages(all.size(), size), "list", list);
    }

    /**
     * getCulturalRecommendThemeContents: a page of all the theme's published contents (in a city
     * or all; timeSort 0 newest first, 1 oldest first), grouped by timeline.
     */
    private Object themeContents(Request req) {
        CultureTheme t = theme(req.param("themeId"));
        String cityId = blank(req.param("cityId"));
        List<Content> all = new ArrayList<>();
        List<String> lineOf = new ArrayList<>();
        for (Timeline l : t.timelines) {
            List<Content> in = publishedWhere(c -> l.contentIds.contains(c.id) && inCity(c, cityId));
            if (req.intParam("timeSort", 1) == 1) Collections.reverse(in);
            all.addAll(in);
            for (Content c : in) lineOf.add(l.name);
        }
        int size = req.intParam("pageSize", 10);
        int pageNum = req.intParam("pageNum", 1);
        List<Object> groups = new ArrayList<>();
        List<Object> group = null;
        String groupLine = null;
        List<Content> page = Store.page(all, pageNum, size);
        for (int i = 0; i < page.size(); i++) {
            String line = lineOf.get((Math.max(1, pageNum) - 1) * size + i);
            if (!line.equals(groupLine)) {
                group = new ArrayList<>();
                groupLine = line;
                groups.add(ApiServer.obj("timelineName", line, "contents", group));
            }
            group.add(themeCard(page.get(i)));
        }
        return ApiServer.obj("contentCount", all.size(), "pages", Store.pages(all.size(), size), "list", groups);
    }

    // ---------------------------------------------------------------- publishing, drafts

    /** getCulturePublishColumnList */
    private Object publishColumns(Request req) {
        List<Object> list = new ArrayList<>();
        for (CultureColumn c : store.cultural.columns) {
            list.add(ApiServer.obj("id", Integer.parseInt(c.id), "columnName", c.name));
        }
        return list;
    }

    /** getCulturePublishTopicList */
    private Object publishTopics(Request req) {
        List<Object> list = new ArrayList<>();
        for (Topic t : store.cultural.topics) {
            list.add(ApiServer.obj("id", Integer.parseInt(t.id), "topicName", t.name));
        }
        return list;
    }

    private static String field(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : blank(e.getAsString());
    }

    private static List<String> split(String csv) {
        return csv == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(csv.split(",")));
    }

    /**
     * createCultureContent (content null) and updateCultureContent: the JSON body's fields.
     * contentStatus 4 keeps a draft; 0 submits it, and the stand-in, having no review desk,
     * publishes it at once. Publishing needs a title, a column, and pictures (essay, type 1) or a
     * video (type 2); goods, column and topic must exist.
     */
    private Object save(Request req, Content content) {
        if (!req.json().isJsonObject()) throw new Fail(10001, "请求体不是合法的JSON");
        JsonObject o = req.json().getAsJsonObject();
        Content c = content != null ? content : new Content();
        String type = field(o, "type");
        if (!"1".equals(type) && !"2".equals(type)) throw new Fail(10001, "参数格式不正确: type");
        boolean draft = String.valueOf(DRAFT).equals(field(o, "contentStatus"));
        String title = field(o, "title");
        String columnId = field(o, "columnId");
        String topicId = field(o, "topicId");
        List<String> goodsIds = split(field(o, "goodsIds"));
        List<String> pics = split(field(o, "pics"));
        String video = field(o, "thumbnail");
        if (title == null) throw new Fail(15008, "请输入标题");
        if (columnId != null && column(columnId) == null) throw new Fail(15002, "栏目不存在");
        if (topicId != null && topic(topicId) == null) throw new Fail(15005, "话题不存在");
        for (String g : goodsIds) {
            if (store.goods(g) == null) throw new Fail(15009, "商品不存在: " + g);
        }
        if (!draft && columnId == null) throw new Fail(15002, "请选择文章所属栏目");
        if (!draft && ("1".equals(type) ? pics.isEmpty() : video == null)) {
            throw new Fail(15010, "1".equals(type) ? "至少上传一张图片" : "请上传视频");
        }
        c.type = Integer.parseInt(type);
        c.title = title;
        c.text = field(o, "content");
        c.pics = pics;
        c.thumbnail = c.type == 1 ? (pics.isEmpty() ? null : pics.get(0)) : video;
        c.coverPicUrl = field(o, "coverPicUrl");
        c.videoCover = field(o, "videoCover");
        String length = field(o, "videoTimeLength");
        c.videoTime = length == null ? 0 : (int) Double.parseDouble(length);
        c.columnId = columnId;
        c.topicId = topicId;
        c.goodsIds = goodsIds;
        for (String key : new String[] {"provinceId", "provinceName", "cityId", "cityName", "countyId", "countyName", "townId", "townName"}) {
            c.place.put(key, field(o, key));
        }
        c.contentStatus = draft ? DRAFT : PUBLISHED;
        c.publishTime = System.currentTimeMillis();
        if (content == null) {
            int id = 0;
            for (Content x : store.cultural.contents) {
                id = Math.max(id, x.id);
            }
            c.id = id + 1;
            c.authorId = req.user.id;
            store.cultural.contents.add(c);
        }
        return true;
    }

    /** deleteCulturalContent: one of the user's own contents, with its comments. */
    private Object delete(Request req) {
        Content c = own(req, req.param("id"));
        store.cultural.contents.remove(c);
        store.cultural.comments.removeIf(m -> m.contentId == c.id);
        return true;
    }

    /** getCultureContentList: a page of the user's drafts (type 1) or of what they published or submitted (type 2). */
    private Object mine(Request req) {
        boolean drafts = req.intParam("type", 1) == 1;
        List<Content> all = new ArrayList<>();
        for (Content c : store.cultural.contents) {
            if (c.authorId == req.user.id && (c.contentStatus == DRAFT) == drafts) all.add(c);
        }
        all.sort(Comparator.comparingLong((Content c) -> c.publishTime).reversed());
        int size = req.intParam("pageSize", 10);
        List<Object> list = new ArrayList<>();
        for (Content c : Store.page(all, req.intParam("pageNum", 1), size)) {
            list.add(ApiServer.obj("id", c.id, "type", c.type, "title", c.title, "updateTime", c.publishTime,
                    "contentStatus", c.contentStatus, "likeNumber", c.likes.size(), "commentNumber", commentNumber(c),
                    "thumbnail", media(server, c.thumbnail), "coverPicUrl", Store.url(c.coverPicUrl)));
        }
        return ApiServer.obj("pages", Store.pages(all.size(), size), "list", list);
    }

    /** getCulturalContentById: one of the user's own contents, to edit it again. */
    private Object echo(Request req) {
        Content c = own(req, req.param("id"));
        CultureColumn column = column(c.columnId);
        Topic t = topic(c.topicId);
        List<String> pics = new ArrayList<>();
        for (String p : c.pics) {
            pics.add(Store.url(p));
        }
        Map<String, Object> echo = ApiServer.obj("type", c.type, "title", c.title, "content", c.text, "picList", pics,
                "thumbnail", media(server, c.thumbnail), "coverPicUrl", Store.url(c.coverPicUrl),
                "videoCover", Store.url(c.videoCover), "videoTimeLength", c.videoTime,
                "columnId", c.columnId, "columnName", column == null ? null : column.name,
                "topicId", c.topicId, "topicName", t == null ? null : t.name, "goodsList", goodsOf(c));
        echo.putAll(c.place);
        return echo;
    }

    /** getUploadCulturePic: the "file" parts, kept by the file service; their addresses in order. */
    private Object uploadPictures(Request req) {
        List<String> urls = new ArrayList<>();
        for (Part part : req.files) {
            if (!"file".equals(part.name) || part.data.length == 0) continue;
            Map<String, Object> kept = server.files.keep(part, req.user, "culture");
            urls.add(server.files.url((String) kept.get("path"), (String) kept.get("name")));
        }
        if (urls.isEmpty()) throw new Fail(10001, "请选择要上传的图片");
        return ApiServer.obj("picList", urls);
    }

    /**
     * getUploadCultureVideo: the "file" part, kept with a cover of its own (the placeholder picture
     * data/video_cover.jpg: no frame is decoded here), which serves as the gif cover too; the length
     * in seconds is read from the file's own header.
     */
    private Object uploadVideo(Request req) throws IOException {
        for (Part part : req.files) {
            if ("file".equals(part.name) && part.data.length > 0) {
                Map<String, Object> kept = server.files.keep(part, req.user, "culture");
                byte[] picture = Files.readAllBytes(store.dir.resolve("video_cover.jpg"));
                Map<String, Object> cover = server.files.keep(new Part("file", "cover.jpg", "image/jpeg", picture), req.user, "culture");
                String coverUrl = server.files.url((String) cover.get("path"), (String) cover.get("name"));
                return ApiServer.obj("videoUrl", server.files.url((String) kept.get("path"), (String) kept.get("name")),
                        "coverUrl", coverUrl, "gifUrl", coverUrl, "videoTimeLength", seconds(part.data));
            }
        }
        throw new Fail(10001, "请选择要上传的视频");
    }

    /** an MP4's length in whole seconds, from the duration and time scale of its movie header (mvhd); 0 without one */
    static int seconds(byte[] mp4) {
        String text = new String(mp4, StandardCharsets.ISO_8859_1);
        int at = text.indexOf("mvhd");
        if (at < 0 || at + 36 > mp4.length) return 0;
        ByteBuffer header = ByteBuffer.wrap(mp4, at + 4, mp4.length - at - 4);
        boolean wide = header.get() == 1;
        header.position(header.position() + 3 + (wide ? 16 : 8));
        long scale = header.getInt() & 0xffffffffL;
        long duration = wide ? header.getLong() : header.getInt() & 0xffffffffL;
        return scale == 0 ? 0 : (int) Math.round((double) duration / scale);
    }
}
