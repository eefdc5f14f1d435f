/*
 * Holds the HTTP DNS client's settings, created only through DnsOptionsBuilder and exposing
 * getters but no setters. The builder supplies defaults such as a 12000 timeout, a 3000 wait time,
 * 5 retries and refreshExpiringCache on. The constructor copies every builder field and wraps each
 * black-list regex string in a lazily compiled pattern, so an expression is compiled only on first
 * use and a bad one then yields null. isDomainNeedFilter applies those patterns and
 * isMergeLocalDnsHost applies the local-DNS merge rule. The black-list and pattern getters hand
 * out copies, while the hot list is returned as is.
 */
package com.qiyukf.httpdns.config;

import android.text.TextUtils;

import com.qiyukf.android.extension.function.Factory;
import com.qiyukf.android.extension.lazyvalue.LazyValue;
import com.qiyukf.httpdns.cache.DnsSpStorage;
import com.qiyukf.httpdns.log.Logger2;
import com.qiyukf.httpdns.request.HttpInterceptor;
import com.qiyukf.httpdns.callback.CustomSort;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class DnsOptions {
    private boolean useLazyLoad;
    private boolean refreshHotDomainCache;
    private boolean openScope;
    private long userDefinedTtl;
    private List<String> domainBlackList;
    private List<String> domainHotList;
    private int httpTimeout;
    private DnsSpStorage spStorage;
    private HttpInterceptor httpRequest;
    private int requestWaitTime;
    private int requestRetryCount;
    private boolean openMutiRequest;
    private boolean openScore;
    private CustomSort customSort;
    private boolean mergeLocalDns;
    private String mergeLocalRegex;
    private boolean openIpv6Request;
    private boolean filterBlackListWithRegex;
    /**
     * Raw regex strings; blackListPatterns holds their lazily compiled forms and stays null when
     * this set is null or empty.
     */
    private Set<String> blackListRegexValueSet;
    private Set<LazyValue<Pattern>> blackListPatterns;
    private boolean refreshExpiringCache;
    private boolean useHttp;
    private String productKey;
    private String customHttpDnsHost;

    /**
     * Lists and sets are taken from the builder by reference. blackListRegexValueSet must be
     * assigned before buildBlackListPatterns runs, because that method reads the field.
     */
    private DnsOptions(DnsOptionsBuilder builder) {
        this.useLazyLoad = builder.useLazyLoad;
        this.refreshHotDomainCache = builder.refreshHotDomainCache;
        this.openScope = builder.openScope;
        this.userDefinedTtl = builder.userDefinedTtl;
        this.domainBlackList = builder.domainBlackList;
        this.domainHotList = builder.domainHotList;
        this.httpTimeout = builder.httpTimeout;
        this.spStorage = builder.spStorage;
        this.httpRequest = builder.httpRequest;
        this.requestWaitTime = builder.requestWaitTime;
        this.requestRetryCount = builder.requestRetryCount;
        this.openMutiRequest = builder.openMutiRequest;
        this.openScore = builder.openScore;
        this.customSort = builder.customSort;
        this.mergeLocalDns = builder.mergeLocalDns;
        this.mergeLocalRegex = builder.mergeLocalRegex;
        this.openIpv6Request = builder.openIpv6Request;
        this.filterBlackListWithRegex = builder.filterBlackListWithRegex;
        this.blackListRegexValueSet = builder.blackListRegexValueSet;
        buildBlackListPatterns();
        this.refreshExpiringCache = builder.refreshExpiringCache;
        this.useHttp = builder.useHttp;
        this.productKey = builder.productKey;
        this.customHttpDnsHost = builder.customHttpDnsHost;
    }

    /**
     * Works on a copy of the string set; each LazyValue's factory compiles its regex on the first
     * get. A compile error is logged and gives a null pattern instead of an exception.
     */
    private void buildBlackListPatterns() {
        Set<LazyValue<Pattern>> patternSet = new HashSet<>();
        Set<String> regexStrings = this.blackListRegexValueSet;
        if (regexStrings == null) {
            return;
        }

        Set<String> regexList = new HashSet<>(regexStrings);
        if (regexList.isEmpty()) {
            return;
        }

        for (String regex : regexList) {
            patternSet.add(new LazyValue<>(new Factory() {
                @Override
                public Object create() {
                    return createPattern();
                }

                public Pattern createPattern() {
                    try {
                        return Pattern.compile(regex);
                    } catch (Exception e) {
                        Logger2.error("[DnsOptions]createBlackListPattern error : " + e.getMessage());
                        return null;
                    }
                }
            }));
        }
        this.blackListPatterns = new HashSet<>(patternSet);
    }

    public boolean isOpenScore() {
        return this.openScore;
    }

    /**
     * Returns false when merging is off, and true for every host when it is on with no regex.
     * Otherwise Pattern.matches must match the whole host: ".*\.example\.com" accepts
     * "a.example.com" but not "a.example.com.cn". An invalid regex is logged and gives false.
     */
    public boolean isMergeLocalDnsHost(String host) {
        if (!mergeLocalDns) {
            return false;
        }

        if (TextUtils.isEmpty(mergeLocalRegex)) {
            return true;
        }

        try {
            return Pattern.matches(mergeLocalRegex, host);
        } catch (PatternSyntaxException e) {
            Logger2.error("PatternSyntaxException : " + e.toString());
            return false;
        }
    }

    public long getUserDefinedTtl() {
        return this.userDefinedTtl;
    }

    /**
     * Returns false unless regex filtering is on, and true at the first pattern that matches the
     * whole host. A null entry, a null pattern from a failed compile or an exception stops the
     * scan with false. Since the set has no fixed order, whether later patterns are tried depends
     * on iteration order.
     */
    public boolean isDomainNeedFilter(String host) {
        if (!filterBlackListWithRegex) {
            return false;
        }

        Set<LazyValue<Pattern>> patterns = getBlackListPatterns();
        if (patterns == null || patterns.isEmpty()) {
            return false;
        }

        for (LazyValue<Pattern> patternValue : patterns) {
            if (patternValue == null) {
                return false;
            }

            try {
                Pattern pattern = patternValue.get();
                if (pattern == null) {
                    return false;
                }
                if (pattern.matcher(host).matches()) {
                    return true;
                }
            } catch (Exception e) {
                Logger2.error("[DnsOptions]isDomainNeedFilter error : " + e.toString());
                return false;
            }
        }
        return false;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter the options.
     */
    public List<String> getDomainHotList() {
        return this.domainHotList;
    }

    /**
     * Returns a fresh copy, or null when no list is set.
     */
    public List<String> getDomainBlackList() {
        return this.domainBlackList == null ? null : new ArrayList<>(this.domainBlackList);
    }

    /**
     * Shallow copy: the LazyValue objects are shared, so a pattern compiled once is reused by
     * later calls.
     */
    public Set<LazyValue<Pattern>> getBlackListPatterns() {
        return this.blackListPatterns == null ? null : new HashSet<>(this.blackListPatterns);
    }

    public int getHttpTimeout() {
        return this.httpTimeout;
    }

    public HttpInterceptor getHttpRequest() {
        return this.httpRequest;
    }

    public CustomSort getCustomSort() {
        return this.customSort;
    }

    public boolean isRefreshExpiringCache() {
        return this.refreshExpiringCache;
    }

    public boolean isOpenIpv6Request() {
        return this.openIpv6Request;
    }

    public boolean isUseHttp() {
        return this.useHttp;
    }

    public String getProductKey() {
        return this.productKey;
    }

    public String getCustomHttpDnsHost() {
        return this.customHttpDnsHost;
    }

    @Override
    public String toString() {
        return "DnsOptions{isUseLazyLoad=" + this.useLazyLoad + ", isRefreshHotDomainCache=" + this.refreshHotDomainCache + ", isOpenScope=" + this.openScope + ", userDefinedTTL=" + this.userDefinedTtl + ", domainBlackList=" + this.domainBlackList + ", domainHotList=" + this.domainHotList + ", httpTimeOut=" + this.httpTimeout + ", sp=" + this.spStorage + ", httpRequest=" + this.httpRequest + ", requestWaitTime=" + this.requestWaitTime + ", requestRetryCount=" + this.requestRetryCount + ", isOpenMutiRequest=" + this.openMutiRequest + ", openScore=" + this.openScore + ", customSort=" + this.customSort + ", isMergeLocalDNS=" + this.mergeLocalDns + ", mergeLocalRegexValue='" + this.mergeLocalRegex + "', isOpenIpv6Request=" + this.openIpv6Request + ", isFilterBlackListWithRegular=" + this.filterBlackListWithRegex + ", blackListRegexValueSet=" + this.blackListRegexValueSet + ", blackListPatternSet=" + this.blackListPatterns + ", isRefreshExpiringCache=" + this.refreshExpiringCache + ", isUseHttp=" + this.useHttp + ", productKey='" + this.productKey + "', customHttpDnsHost='" + this.customHttpDnsHost + "'}";
    }

    /**
     * Field initializers are the defaults that build() uses for any value not set.
     */
    public static class DnsOptionsBuilder {
        private int httpTimeout = 12000;
        private boolean useLazyLoad = false;
        private boolean openScope = false;
        private boolean refreshHotDomainCache = false;
        private long userDefinedTtl = -2L;
        private List<String> domainBlackList = new ArrayList<>(8);
        private List<String> domainHotList = new ArrayList<>(8);
        private DnsSpStorage spStorage;
        private HttpInterceptor httpRequest;
        private int requestWaitTime = 3000;
        private int requestRetryCount = 5;
        private boolean openMutiRequest = false;
        private boolean openScore = false;
        private CustomSort customSort;
        private boolean mergeLocalDns = false;
        private String mergeLocalRegex;
        private boolean openIpv6Request = false;
        private boolean filterBlackListWithRegex = false;
        private Set<String> blackListRegexValueSet = new HashSet<>(8);
        private boolean refreshExpiringCache = true;
        private boolean useHttp = false;
        private String productKey;
        private String customHttpDnsHost;

        public DnsOptionsBuilder setUserDefinedTtl(long ttl) {
            this.userDefinedTtl = ttl;
            return this;
        }

        public DnsOptionsBuilder setProductKey(String productKey) {
            this.productKey = productKey;
            return this;
        }

        /**
         * Each call creates a new DnsOptions from the builder's current state.
         */
        public DnsOptions build() {
            return new DnsOptions(this);
        }

        public static DnsOptions createDefault() {
            return new DnsOptionsBuilder().build();
        }
    }
}
