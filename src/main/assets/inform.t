[
 {
  "time": "19:00",
  "title": "星期一学习提醒",
  "content": "新的一周，先读一篇课文吧",
  "cls": "com.obvovik.zhongxue.activity.SplashActivity"
 },
 {
  "time": "19:00",
  "title": "星期二学习提醒",
  "content": "今天练一练口算",
  "cls": "com.obvovik.zhongxue.activity.SplashActivity"
 },
 {
  "time": "19:00",
  "title": "星期三学习提醒",
  "content": "背几个英语单词",
  "cls": "com.obvovik.zhongxue.activity.SplashActivity"
 },
 {
  "time": "19:00",
  "title": "星期四学习提醒",
  "content": "听写今天学的生字",
  "cls": "com.obvovik.zhongxue.activity.SplashActivity"
 },
 {
  "time": "19:00",
  "title": "星期五学习提醒",
  "content": "看一节同步视频",
  "cls": "com.obvovik.zhongxue.activity.SplashActivity"
 },
 {
  "time": "10:00",
  "title": "星期六学习提醒",
  "content": "周末做一套练习",
  "cls": "com.obvovik.zhongxue.activity.SplashActivity"
 },
 {
  "time": "10:00",
  "title": "星期日学习提醒",
  "content": "复习这一周的错题",
  "cls": "com.obvovik.zhongxue.activity.SplashActivity"
 }
]
