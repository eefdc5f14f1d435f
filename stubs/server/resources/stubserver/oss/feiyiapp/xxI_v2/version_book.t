{"3031": {"com.obvovik.zhongxue": 1}, "30312": {"com.obvovik.zhongxue": 1}, "3032": {"com.obvovik.zhongxue": 1}, "3041": {"com.obvovik.zhongxue": 1}, "3042": {"com.obvovik.zhongxue": 1}}
