// Stand-in for the Qiyu customer-service SDK's ProductDetail: a product card sent with a consultation.
package com.qiyukf.unicorn.api;

public class ProductDetail {
}
