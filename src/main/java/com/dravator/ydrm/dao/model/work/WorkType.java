/*
 * Lists every entry of the work tab, and a Work.WorkChild carries one of them to choose the screen
 * it opens.
 */
package com.dravator.ydrm.dao.model.work;

/**
 * The entries of the work tab; WorkRouter opens the screen of each.
 */
public enum WorkType {
    topic, clue, interviewTask, workPlan, myWork, uploadMaterial, userMaterial, fastEncoding, check,
    manuscript, express, live, content, map, cmdOnline, pagerReturn
}
