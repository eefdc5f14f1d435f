// Stand-in for the Qiyu customer-service SDK's UICustomization: look of the service screens (there are none here, so it holds nothing).
package com.qiyukf.unicorn.api;

public class UICustomization {
}
