// Stand-in for the app backend's data: the shapes of its records, as seed.json and the in-memory store hold them.
package com.dorrivik.lifeinall.server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What the stand-in keeps: the shape of seed.json and of the in-memory store. */
final class Model {
    private Model() {}

    static final class User {
        String id, userName, password, phone, name, icon, gander, birthday, signature, workAddress,
                belongAddress, provinceSimple, occupation, background, content, randomIdNum, realAuth,
                realName, idCard, lightStatus, lightOffTime, lightValidity, isFreeze, lastLoginTime,
                needGift, openId, token, alipayAccount, alipayName, createDate;
        double balance;
        boolean online;
        List<String> bgs = new ArrayList<>();
    }

    static final class Folder {
        String id, uid, name, startTime, endTime, role, createDate, updateDate;
    }

    static final class Work {
        String id, uid, type, content, video, voice, icon, pic, fileId, isRecommend, checkStatus,
                createDate, updateDate;
        boolean ceremony;
        int views;
    }

    /** One fact between users: like, collect, share, follow, gift, view history, report, message, order... */
    static final class Rec {
        String id, kind, from, to, circle, type, text, status, date;
        double count;
        boolean read;
        JsonObject data;
    }

    static final class Num {
        String id, num, price, type, uid, status, buy, buyTime, sell, sellTime;
    }

    static final class Item {
        String id, name, title, icon, price, count, days, content, question, answerUrl, detail, detailUrl;
    }

    static final class Seed {
        List<Item> occupations, userReasons, circleReasons, questions, backgrounds, notices, ysPackages,
                ceremonyTypes, activate;
        Map<String, List<Item>> giftLists;
        Map<String, String> texts, pics, files;
        Map<String, String[]> h5;
        Map<String, Integer> hot = new LinkedHashMap<>();
        JsonObject version;
        List<User> users;
        List<Folder> folders;
        List<Work> works;
        List<Rec> recs;
        List<Num> numbers;
    }
}
