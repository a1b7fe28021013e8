package com.ca.brightstor.arcserve.provider.command.backup.valueobject;

/**
 * Valueobject for date filtering patterns: the time attribute of a file (type:
 * access, create, modify) and the condition it meets: onorbefore timebefore,
 * onorafter timeafter, between timeafter and timebefore, or within count
 * units (days, months, years).
 */
public class DatePattern {

	private String type;
	private String condition;
	private String timebefore;
	private String timeafter;
	private Integer count;
	private String unit;

	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getCondition() {
		return condition;
	}
	public void setCondition(String condition) {
		this.condition = condition;
	}
	public String getTimebefore() {
		return timebefore;
	}
	public void setTimebefore(String timebefore) {
		this.timebefore = timebefore;
	}
	public String getTimeafter() {
		return timeafter;
	}
	public void setTimeafter(String timeafter) {
		this.timeafter = timeafter;
	}
	public Integer getCount() {
		return count;
	}
	public void setCount(Integer count) {
		this.count = count;
	}
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
}
